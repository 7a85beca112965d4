/*
 * Shows the question list for the current category, first picking a top bar, a bottom bar and one
 * of nine list templates from the style settings. The top-level state values hold the load status,
 * the offline flag, the tapped index and the ordered question ids, and the list and detail screens
 * share them through Utils. When online, it shows a loader until the category API call or the
 * update call sets questCATLoad, then shows either the list or a failure view. When offline, it
 * shows stored rows, or a no-internet view with a retry that briefly shows a spinner before
 * checking again. Scroll helpers keep list and grid positions in SaveMap by key, so a list reopens
 * where it was left.
 */
package com.velrovan.programsinc.Screens

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.QuestionCatApiCall
import com.velrovan.programsinc.API.ApiCalls.QuestionListUpdateApiCall
import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questDetailInitial
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate1
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate2
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate3
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate4
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate5
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate6
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate7
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate8
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate9
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar2
import com.velrovan.programsinc.Screens.TopAppBars.CustomBottomBar3
import com.velrovan.programsinc.Screens.TopAppBars.ListCustomTopAppBar
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.LoadUI
import com.velrovan.programsinc.ApiFail
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.getScaledSp

/**
 * Set true only when there is no connection and no stored rows for the category; it makes the
 * no-internet view or its retry spinner appear.
 */
val questionListInternetCheck = mutableStateOf(false)
/**
 * False means the data is not loaded yet, so the loader shows and the API call starts; the
 * branches below read the fail flag only once this turns true.
 */
val questCATLoad = mutableStateOf(false)
/**
 * Index of the last tapped row, written by QuestionList_OnClick.
 */
val selectedId = mutableStateOf(0)
/**
 * Question ids of the tapped list in list order, replaced on each tap.
 */
val questionIdList = mutableStateListOf<String>()

@Composable
fun QuestionListScreen(navHostController: NavHostController) {
    // These routing flags are written again on every recomposition, before anything is drawn.
    Utils.screenFlag = "QuestionList"
    Utils.backScreenFlag = "subCat"
    Utils.backScreenFlag1 = "QuestionList"
    val questCATselectAll = Utils.questionCATDbVmObj.QuestionCATSelectall()
    // The stored rows for the current category decide which path runs: empty means a first fetch,
    // non-empty means an update of the full set.
    val questListByCatId = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {

        Scaffold(
            topBar = {
                val title = when(styleCatValue.value){
                    "9" -> stringResource(R.string.app_name)
                    "12" -> stringResource(R.string.app_name)
                    else -> Utils.category_name
                }
                ListCustomTopAppBar(title = title, navHostController = navHostController )
            },
            bottomBar = {
                if(styleCatValue.value == "9"){
                    CustomBottomBar2(navHostController = navHostController)
                } else if(styleCatValue.value == "13"){
                    CustomBottomBar3(navHostController = navHostController)
                } else{
                    CustomBottomBar(navHostController)
                }
            },
        ) {
            if (checkForInternet(Utils.activity)) {
                // With no stored rows, QuestionCatApiCall fetches them; it gets the load and fail
                // states, which the else branch reads on a later composition.
                if (questListByCatId.isEmpty()) {
                    println("check-1")
                    if (!questCATLoad.value) {
                        LoadUI()
                        QuestionCatApiCall(questCATLoad, Utils.vmObj.questCATFail)
                    } else {
                        if(Utils.vmObj.questCATFail.value) {
                            // Retry resets the load, fail and call flags, so the next composition
                            // shows the loader and calls the API again.
                            ApiFail(onClick = { ResetQuestCatState(); questCATInitial = false })
                        } else {
                            QuestionListContent(navHostController = navHostController, alertMsg = Utils.vmObj.alertMsg )
                        }
                    }
                }
                else {
                    println("check-2")
                    if (!questCATLoad.value) {
                        LoadUI()
                        // With rows already stored, the update call gets the full stored set from
                        // QuestionCATSelectall, not only this category's rows.
                        QuestionListUpdateApiCall(questCATLoad,Utils.vmObj.questCATFail,questCATselectAll)
                    } else {
                        if(Utils.vmObj.questCATFail.value) {
                            // Unlike the empty-list branch, this retry does not reset
                            // questCATInitial.
                            ApiFail(onClick = ResetQuestCatState)
                        } else {
                            QuestionListContent(navHostController = navHostController, alertMsg = Utils.vmObj.alertMsg )
                        }
                    }
                }
            } else {
                // This branch runs only offline, so the second connection check repeats the first;
                // the stored row count decides the view. For example, offline with 5 stored rows
                // shows the list, and offline with 0 rows sets the no-internet flag.
                if (!checkForInternet(Utils.activity) && questListByCatId.isEmpty()) {
                    questionListInternetCheck.value = true
                } else {
                    questionListInternetCheck.value = false
                    QuestionListContent(navHostController = navHostController, alertMsg = Utils.vmObj.alertMsg )
                }
            }

            if (questionListInternetCheck.value) {
               // The Retry button sets questListLoader to true, which swaps the no-internet view
               // for this spinner until the delayed check turns it off.
               if(!Utils.vmObj.questListLoader.value){
                   QuestList_NoInternet()
               } else{
                   Column(
                       modifier = Modifier
                           .fillMaxSize()
                           .background(if (darkMode.value) Color.Black else Color.White)
                           .noRippleClickable(onClick = {}),
                       verticalArrangement = Arrangement.Center,
                       horizontalAlignment = Alignment.CenterHorizontally
                   ) {
                       CircularProgressIndicator(
                           color = if (darkMode.value) { Color.White } else { Color(android.graphics.Color.parseColor(themeColor.value)) }
                       )
                   }
                   // Re-check the connection after a short delay and hide the loader
                   Handler(Looper.getMainLooper()).postDelayed({
                       // Back online, the offline flag is cleared so the online path runs on the
                       // next composition; still offline, only the loader is cleared, so the
                       // no-internet view returns.
                       if (checkForInternet(Utils.activity)) {
                           questionListInternetCheck.value = false
                           Utils.vmObj.questListLoader.value = false
                       } else {
                           Utils.vmObj.questListLoader.value = false
                       }
                   }, 2000)
               }
            }
        }
    }

    // alertMsg is passed to QuestionListContent, and only template 9 gets it; the dialog's Close
    // button calls HideAlertMessage.
    if(Utils.vmObj.alertMsg.value){
        CustomAlertDialog(onDismiss = HideAlertMessage, content = questionListBanner)
    }

    DisposableEffect(Unit, InitialOffsetEffect)
    BackHandler(enabled = false, onBack = {
        navHostController.navigate(NavScreens.categoryScreen.route)
    })
}

@Composable
fun QuestionListContent(navHostController: NavHostController,alertMsg: MutableState<Boolean>) {
    Utils.detailBackScreenFlag = Utils.category_name
    // Maps the question style to a template, for example "5" to QuestionListTemplate1 and "1" to
    // QuestionListTemplate8; any value outside "1" to "9" draws no list.
    when(styleQuestValue.value){
        "1" -> QuestionListTemplate8(navHostController)
        "2" -> QuestionListTemplate3(navHostController)
        "3" -> QuestionListTemplate4(navHostController)
        "4" -> QuestionListTemplate6(navHostController)
        "5" -> QuestionListTemplate1(navHostController)
        "6" -> QuestionListTemplate7(navHostController)
        "7" -> QuestionListTemplate5(navHostController)
        "8" -> QuestionListTemplate2(navHostController)
        "9" -> QuestionListTemplate9(alertMsg = alertMsg)
    }
}

/**
 * The index must be a valid position in questCATselectAll, because it is used to read questionId
 * and questionVersion directly.
 */
fun QuestionList_OnClick(
    questCATselectAll: List<questionpage>,
    index: Int,
    navHostController: NavHostController
) {
    // All writes happen inside the clickOnce block and come before navigate, so the shared Utils
    // fields and questionIdList are set when the route changes.
    ClickHelper.getInstance().clickOnce {
        selectedId.value = index
        // For example, a 3-row list tapped at index 1 sets totalQuestIndex to 3, takes row 1's id
        // and version, and fills questionIdList with all 3 ids in order.
        Utils.totalQuestIndex = questCATselectAll.size
        Utils.questionId = questCATselectAll[index].questionId
        Utils.questionVersion = questCATselectAll[index].questionVersion
        questionIdList.clear()
        questionIdList.addAll(questCATselectAll.map { it.questionId })
        // Clearing questDetailInitial before navigating marks the detail data as not loaded for
        // the new question.
        questDetailInitial = false
        navHostController.navigate(NavScreens.questionDetailScreen.route)
    }
}

// Restores the scroll position stored in SaveMap for this key, if its params still match
@Composable
fun rememberForeverLazyListState(
    key: String,
    params: String = "",
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
): LazyListState {
    // The initializer runs only when rememberSaveable has no saved state. A SaveMap entry is used
    // only if its stored params equal the current ones; for example, saved params "a" and current
    // params "b" fall back to the initial index and offset.
    val scrollState = rememberSaveable(saver = LazyListState.Saver) {
        val savedParams = SaveMap[key]?.params
        val finalParams = if (savedParams != params){
            null
        } else {
            SaveMap[key]
        }
        val index = finalParams?.index ?: initialFirstVisibleItemIndex
        val offset = finalParams?.scrollOffset ?: initialFirstVisibleItemScrollOffset
        LazyListState(
            index,
            offset
        )
    }

    DisposableEffect(Unit) {
        // On leaving composition, the current first visible item and offset are written under the
        // key with the current params, so the next call with the same key and params restores
        // them.
        onDispose { SaveMap[key] = KeyParams(index = scrollState.firstVisibleItemIndex, scrollOffset = scrollState.firstVisibleItemScrollOffset, params = params) }
    }

    return scrollState
}

@Composable
fun rememberForeverLazyGridState(
    key: String,
    params: String = "",
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
): LazyGridState {
    // Same logic as the list version, but it builds a LazyGridState.
    val scrollState = rememberSaveable(saver = LazyGridState.Saver) {
        val savedParams = SaveMap[key]?.params
        val finalParams = if (savedParams != params){
            null
        } else {
            SaveMap[key]
        }
        val index = finalParams?.index ?: initialFirstVisibleItemIndex
        val offset = finalParams?.scrollOffset ?: initialFirstVisibleItemScrollOffset
        LazyGridState(
            index,
            offset
        )
    }

    DisposableEffect(Unit) {
        onDispose { SaveMap[key] = KeyParams(index = scrollState.firstVisibleItemIndex, scrollOffset = scrollState.firstVisibleItemScrollOffset, params = params) }
    }

    return scrollState
}

/**
 * A process-wide map from key to saved scroll position and params, shared by both scroll helpers
 * and never cleared here.
 */
val SaveMap = mutableMapOf<String, KeyParams>()

@Composable
fun CustomAlertDialog(onDismiss: () -> Unit,content: @Composable () -> Unit ) {
    // The empty onDismissRequest means tapping outside the dialog or pressing back does not close
    // it; only the Close button calls onDismiss.
    AlertDialog(
        onDismissRequest = {},
        buttons = {
            Card(modifier = Modifier
                .height(510.dp)
                .width(450.dp), shape = RoundedCornerShape(20.dp)) {
                Column {
                    content()
                    TextButton(onClick = onDismiss) { Text(text = "Close") }
                }
            }
        },
        shape = RoundedCornerShape(10.dp),
    )
}

@Composable
private fun QuestList_NoInternet() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.nointernet),
            contentDescription = "", modifier = Modifier.size(250.dp)
        )
        Spacer(modifier = Modifier.height(25.dp))
        Text(
            text = stringResource(id = R.string.checkinternet),
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(15),
            fontFamily = FontFamily(Font(R.font.regular))
        )
        Spacer(modifier = Modifier.height(20.dp))
        OutlinedButton(
            onClick = { Utils.vmObj.questListLoader.value = true }, modifier = Modifier
                .height(40.dp)
                .width(115.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            ),
        ) { Text(text = "Retry", fontSize = getScaledSp(11)) }
    }
}
