/*
 * Shows the category list screen. It reads the stored categories, then either fetches them,
 * refreshes them or shows them as stored, and renders one of fourteen category templates chosen by
 * styleCatValue. CategoryScreen wraps this flow in a Scaffold whose bars also depend on the style.
 * Style "15" instead goes through CatStyleContent, which runs the same loading logic with no bars.
 * Shared state steers the screen: apiCatLoad and apiCatFail move it between a loader, a retry view
 * and the content, while categoryInternetCheck and categoryloader drive a no-internet overlay with
 * a two-second retry spinner. Category_OnClick stores the chosen category in Utils and moves to
 * the question list.
 */
package com.velrovan.programsinc.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import com.velrovan.programsinc.API.ApiCalls.CategoryApiCall
import com.velrovan.programsinc.API.ApiCalls.CatUpdateApiCall
import com.velrovan.programsinc.API.ApiCalls.catInitial
import com.velrovan.programsinc.API.ApiCalls.catUpdateInitial
import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.LoadUI
import com.velrovan.programsinc.ApiFail
import com.velrovan.programsinc.ExitAlert
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate1
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate2
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate3
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate4
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate5
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate6
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate7
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate8
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate9
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate10
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate11
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate12
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate13
import com.velrovan.programsinc.Screens.CategoryTemplates.CategoryTemplate14
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar2
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar3
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar
import com.velrovan.programsinc.Screens.TopAppBars.CustomTopAppBar2
import com.velrovan.programsinc.Screens.TopAppBars.CustomTopAppBar
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.R

/**
 * Top-level flag for the no-internet overlay, shared by CategoryScreen and CatStyleContent. Here
 * it is raised when the device is offline and no categories are stored. It is cleared when the
 * delayed check after Try Again finds a connection, so it holds across recompositions until then.
 */
val categoryInternetCheck= mutableStateOf(false)

/**
 * Entry composable for the category route. Each composition re-reads the stored list and re-runs
 * the decision below, so changing any vmObj flag it reads redraws the screen into its next state.
 */
@Composable
fun CategoryScreen(navHostController: NavHostController) {
    // Set on every composition, so code reading Utils.screenFlag sees "Category" while this screen
    // is showing.
    Utils.screenFlag = "Category"
    // The stored categories. An empty list means nothing is held locally, which selects the full
    // fetch through CategoryApiCall rather than the update call that receives the existing rows.
    val categorySelectAll = Utils.categoryDbVmObj.CategorySelectall()

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {

        // Style "15" skips the Scaffold, so it gets no top or bottom bar. CatStyleContent receives
        // the vmObj states as parameters and repeats the same loading and overlay logic.
        if (styleCatValue.value == "15") {
            CatStyleContent(
                categorySelectAll,
                Utils.vmObj.apiCatLoad,
                Utils.vmObj.apiCatFail,
                navHostController,
                Utils.vmObj.categoryloader
            );
        } else {
            // Logs the active style to standard output on each composition of the Scaffold path.
            System.out.println("styleCatValue.value " + styleCatValue.value)

            // Top bar rules: style "14" has none, "4" uses CustomTopAppBar2, and all others use
            // CustomTopAppBar with a title picked by style. For example, style "7" gets
            // CustomTopAppBar titled R.string.stories and, from the bottom bar rule, the default
            // CustomBottomBar.
            Scaffold(topBar = {

                if (styleCatValue.value != "14") {
                    if (styleCatValue.value == "4")
                        CustomTopAppBar2()
                    else {
                        // Styles 1, 2, 9 and 12 get the topappbar_name title here, and every other
                        // style reaching this point gets the stories title.
                        val topappbarName = when (styleCatValue.value) {
                            "1", "2", "4", "9", "12" -> R.string.topappbar_name
                            else -> R.string.stories
                        }
                        CustomTopAppBar(stringResource(topappbarName), navHostController)
                    }
                }
            }, bottomBar = {
                when (styleCatValue.value) {
                    "9" -> CustomBottomBar2(navHostController)
                    "13" -> CustomBottomBar3(navHostController)
                    else -> CustomBottomBar(navHostController)
                }
            }, content = {

                if (checkForInternet(Utils.activity)) {
                    // When online, the stored list decides which API call runs. Each branch walks
                    // the same three states: apiCatLoad false shows LoadUI and starts the call;
                    // apiCatLoad true with apiCatFail true shows ApiFail; apiCatLoad true without
                    // failure shows the templates.
                    if (categorySelectAll.isEmpty()) {
                        if (!Utils.vmObj.apiCatLoad.value) {
                            LoadUI();
                            // Called from composition, so it runs again on every recomposition
                            // while apiCatLoad stays false. The screen leaves the loader only once
                            // apiCatLoad becomes true.
                            CategoryApiCall(Utils.vmObj.apiCatLoad, Utils.vmObj.apiCatFail)
                        } else if (Utils.vmObj.apiCatFail.value)
                            // Retry sets both flags back to false. On the next composition this
                            // lands in the LoadUI branch again and issues CategoryApiCall anew.
                            // catInitial is cleared along with them.
                            ApiFail {
                                Utils.vmObj.apiCatLoad.value = false
                                Utils.vmObj.apiCatFail.value = false
                                catInitial = false
                            }
                        else {
                            CatScreenContent(navHostController)
                        }
                    } else {
                        if (!Utils.vmObj.apiCatLoad.value) {
                            LoadUI();
                            // Same pattern for the refresh path: the stored rows go along with the
                            // two flags, and retry clears catUpdateInitial instead of catInitial.
                            CatUpdateApiCall(Utils.vmObj.apiCatLoad, Utils.vmObj.apiCatFail, categorySelectAll)
                        } else if (Utils.vmObj.apiCatFail.value)
                            ApiFail {
                                Utils.vmObj.apiCatLoad.value = false
                                Utils.vmObj.apiCatFail.value = false
                                catUpdateInitial = false
                            }
                        else {
                            CatScreenContent(navHostController)
                        }
                    }
                } else {
                    // When offline, stored categories are shown as they are. The overlay is raised
                    // only when the list is empty and there would be nothing to show, so stored
                    // data can be browsed offline without a prompt.
                    if(checkForInternet(Utils.activity).not()&& categorySelectAll.isEmpty())
                        categoryInternetCheck.value=true
                    // Still composed when the list is empty, so the overlay composed after it
                    // covers the template rather than replacing it.
                    CatScreenContent(navHostController)

                }//No Internet
                if(categoryInternetCheck.value){
                    // categoryloader picks the overlay's face. False shows the image, message and
                    // Try Again button, and pressing the button sets it true. True shows a spinner
                    // while the delayed check runs. Trace: offline tap, then spinner, then after 2
                    // s still offline, so categoryloader goes false and the button returns; if
                    // online, both flags go false and the overlay disappears.
                    if(Utils.vmObj.categoryloader.value.not()) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (darkMode.value) Color.Black else Color.White),
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.nointernet),
                                    contentDescription = "", modifier = Modifier.size(250.dp)
                                )
                                Spacer(modifier = Modifier.height(25.dp))
                                Text(
                                    stringResource(R.string.checkinternet),
                                    color = if (darkMode.value) Color.White else Color.Black,
                                    fontSize = getScaledSp(15),
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // Fixed white container and black text regardless of darkMode,
                                // unlike the background and message above.
                                val myButtonColors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White,
                                    contentColor = Color.Black
                                )
                                OutlinedButton(
                                    onClick = { Utils.vmObj.categoryloader.value = true},
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(115.dp),
                                    colors = myButtonColors
                                ) {
                                    Text(
                                        text = stringResource(R.string.tryagain),
                                    )
                                }
                            }
                    }else{
                            // The spinner fills the screen and carries an empty click handler, so
                            // taps on it during the two seconds run nothing.
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (darkMode.value) Color.Black else Color.White)
                                    .noRippleClickable { },

                                ) {
                                CircularProgressIndicator(color = Color(themeColor.value.toColorInt()))
                            }
                            // After 2000 ms categoryloader always goes back to false. The overlay
                            // flag is cleared only if a connection is found, so offline returns to
                            // the Try Again button. The check runs once per spinner, however often
                            // this recomposes.
                            LaunchedEffect(Unit) {
                                delay(2000) // 2000 milliseconds = 2 seconds
                                // Tasks to execute after the initial delay
                                if (checkForInternet(Utils.activity)) {
                                    categoryInternetCheck.value=false
                                    Utils.vmObj.categoryloader.value = false
                                }
                                else
                                    Utils.vmObj.categoryloader.value = false
                            }
                        }
                }
            })
        }
        // Composed last inside the Box, so the exit dialog sits above whichever layout was chosen.
        // It shows while exitAlert is true.
        if(Utils.vmObj.exitAlert.value)
            ExitAlert()
    }
    // Back is always intercepted while this screen is composed. A press closes the rate-us prompt
    // if it is open; otherwise it raises the exit alert rather than popping the navigation stack.
    BackHandler(true) {
        if (Utils.vmObj.rate_us.value)
            Utils.vmObj.rate_us.value = false
        else
            Utils.vmObj.exitAlert.value=true
    }

}

/**
 * Loading and overlay flow for style "15", without a Scaffold. It reads the flags through its
 * parameters, but the retry lambdas write Utils.vmObj directly. Callers must therefore pass those
 * same vmObj states, as CategoryScreen does, for retry to reset what this function reads.
 */
@Composable
fun CatStyleContent(
    categorySelectAll: List<category_table>,
    apiCatLoad: MutableState<Boolean>,
    apiCatFail: MutableState<Boolean>,
    navHostController: NavHostController,
    categoryloader: MutableState<Boolean>
) {
    if (checkForInternet(Utils.activity)) {
        if (categorySelectAll.isEmpty()) {
            if (!apiCatLoad.value) {
                LoadUI();
                CategoryApiCall(apiCatLoad, apiCatFail)
            } else if (apiCatFail.value)
                ApiFail {
                    Utils.vmObj.apiCatLoad.value = false
                    Utils.vmObj.apiCatFail.value = false
                    catInitial = false
                }
            else {
                CatScreenContent(navHostController )
            }
        } else {
            if (!apiCatLoad.value) {
                LoadUI();
                CatUpdateApiCall(apiCatLoad, apiCatFail, categorySelectAll)
            } else if (apiCatFail.value)
                ApiFail {
                    Utils.vmObj.apiCatLoad.value = false
                    Utils.vmObj.apiCatFail.value = false
                    catUpdateInitial = false
                }
            else {
                CatScreenContent(navHostController )
            }
        }
    } else {
        // Same offline rule: the overlay flag is raised only for an empty list. The stored content
        // is composed beneath it in the caller's Box.
        if(checkForInternet(Utils.activity).not()&& categorySelectAll.isEmpty())
            categoryInternetCheck.value=true
        CatScreenContent(navHostController)

    }//No Internet
    // Shares the global categoryInternetCheck with the Scaffold path, but the button and the
    // delayed check toggle the categoryloader parameter rather than reaching into vmObj.
    if(categoryInternetCheck.value) {
        if (categoryloader.value.not()) {
            //If categoryloader is false we have to show the Try Again Button
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White),
            ) {
                Image(
                    painter = painterResource(R.drawable.nointernet),
                    contentDescription = "", modifier = Modifier.size(250.dp)
                )
                Spacer(modifier = Modifier.height(25.dp))
                Text(
                    stringResource(R.string.checkinternet),
                    color = if (darkMode.value) Color.White else Color.Black,
                    fontSize = getScaledSp(15),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                Spacer(modifier = Modifier.height(20.dp))
                val myButtonColors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
                OutlinedButton(
                    onClick = { categoryloader.value= true },
                    modifier = Modifier
                        .height(40.dp)
                        .width(115.dp),
                    colors = myButtonColors
                ) {
                    Text(
                        text = stringResource(R.string.tryagain),

                        )
                }
            }
        } else {
            /*
            If categoryloader is true we have to show a loader for 2 seconds and then check for internet
            If internet is available hide the Try Again View, else show the Try Again Button again
            */
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White)
                    .noRippleClickable { },

                ) {
                CircularProgressIndicator(color = Color(themeColor.value.toColorInt()))
            }
            // One delayed check per spinner, however often this branch recomposes.
            LaunchedEffect(Unit) {
                delay(2000) // 2000 milliseconds = 2 seconds
                // Tasks to execute after the initial delay
                if (checkForInternet(Utils.activity)) {
                    categoryInternetCheck.value=false
                    categoryloader.value = false
                }
                else
                    categoryloader.value = false
            }
        }
    }

}


/**
 * Maps the style setting to a template, and the numbers do not line up. For example, "3" shows
 * CategoryTemplate1, "15" shows CategoryTemplate3, and "1" and "2" share CategoryTemplate6. A
 * value outside "1" to "15" matches no branch and composes nothing.
 */
@Composable
fun CatScreenContent(
    navHostController: NavHostController,
) {
    // Set on every composition of the content, before any template is drawn.
    Utils.backScreenFlag = "home"
    when (styleCatValue.value) {
        "1", "2" -> CategoryTemplate6(navHostController)
        "3" -> CategoryTemplate1(navHostController)
        "4" -> CategoryTemplate2(navHostController)
        "5" -> CategoryTemplate4(navHostController)
        "6" -> CategoryTemplate8(navHostController)
        "7" -> CategoryTemplate7(navHostController)
        "8" -> CategoryTemplate9(navHostController)
        "9" -> CategoryTemplate5(navHostController)
        "10" -> CategoryTemplate10(navHostController)
        "11" -> CategoryTemplate11(navHostController)
        "12" -> CategoryTemplate12(navHostController)
        "13" -> CategoryTemplate13(navHostController)
        "14" -> CategoryTemplate14(navHostController)
        "15" -> CategoryTemplate3(navHostController)
    }
}

/**
 * Click handler for a category item. It is a plain function, not a composable, so templates can
 * call it from an onClick lambda. The whole body runs inside ClickHelper's clickOnce. index must
 * lie within categorySelectAll, otherwise the lookup on the first line throws
 * IndexOutOfBoundsException before any state changes.
 */
fun Category_OnClick(
    categorySelectAll: List<category_table>,
    index: Int,
    navHostController: NavHostController
) {
    ClickHelper.getInstance().clickOnce{
        // The chosen id and name go into Utils before navigation, so the question list screen can
        // read the new category from there.
        Utils.category_id = categorySelectAll[index].categoryId
        Utils.category_name = categorySelectAll[index].categoryName
        // Offset goes to 0 and questCATLoad, questCATInitial and questUPDInitial go to false on
        // every selection, whichever category was open before.
        Utils.initialOffset = 0
        questCATLoad.value = false
        questCATInitial = false
        questUPDInitial = false
        // The banner ad view is dropped and ads are marked hidden before leaving this screen.
        AdsCommon.alertBannerAdsView = null
        AdsCommon.adsVisible=false
        // Navigation comes last, after all shared state for the next screen has been set.
        navHostController.navigate(NavScreens.questionListScreen.route)
    }
}
