/*
 * Shows a two-tab library of saved questions, one tab for favourites and one for items marked as
 * read, each drawn by one of nine list layouts chosen by the styleQuestValue setting.
 * LibraryScreen frames the content with a top bar, overlays a dismissable alert while the alertMsg
 * flag is true, and handles the system back press. LibraryContent reads the top-level selectedTab
 * state, which both the tab row and horizontal swipes change, and queries the matching list from
 * questionCATDbVmObj each time that tab's branch composes. Library_OnClick copies the tapped item
 * and the whole id list into shared state before opening the detail screen, and
 * NoDataFound_Library draws the empty state for whichever tab is selected.
 */
package com.velrovan.programsinc.Screens

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questDetailInitial
import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate1
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate2
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate3
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate4
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate5
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate6
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate7
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate8
import com.velrovan.programsinc.Screens.LibraryListTemplate.LibraryListTemplate9
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.TopAppBars.LibraryCustomTopAppBar
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import kotlin.math.abs

/**
 * Entry composable for the library route. It sets both library back flags to "library" on each
 * composition, before any child is drawn, and owns alertMsg; within this file only
 * LibraryListTemplate9 receives that flag, and only the Dismiss box sets it back to false.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun LibraryScreen(navHostController: NavHostController) {
    Utils.libraryBackScreenFlag = "library"
    Utils.backScreenFlag1 = "library"

    // remember keeps the flag across recompositions but not after the screen leaves composition,
    // so the alert starts hidden each time the library is entered.
    val alertMsg = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The Scaffold's inner padding is not applied here; LibraryContent pads its own top by 60
        // dp to clear the bar.
        Scaffold(
            topBar = {
                LibraryCustomTopAppBar("Library", navHostController)
            }
        ) {

            LibraryContent(navHostController,alertMsg)
        }
        // Drawn after the Scaffold inside the same Box, so the overlay sits above both the top bar
        // and the lists.
        if(alertMsg.value == true) {
            // Full-screen scrim at 30 percent black with an empty click handler; it stays until
            // the Dismiss box sets alertMsg to false.
            Box(modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { }
                .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center) {

                Box(
                    modifier = Modifier
                        .width(350.dp)
                        .height(450.dp)
                        .background(Color.White),
                    contentAlignment = Alignment.Center) {

                    Column(modifier = Modifier.padding(25.dp).fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        Image(
                            painter = painterResource(id = R.drawable.applogo),
                            contentDescription = "",
                            modifier = Modifier.size(250.dp)
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        // Shows whatever Utils.alertMSG holds when the overlay composes; this file
                        // never sets that text.
                        Text(text = Utils.alertMSG,
                            color = Color.Black,
                            fontSize = getScaledSp(18),
                            fontFamily = FontFamily(Font(R.font.regular)))

                        Spacer(modifier = Modifier.height(10.dp))

                        // In light mode the button color comes from
                        // android.graphics.Color.parseColor(themeColor.value), which throws
                        // IllegalArgumentException for a string it cannot parse, so themeColor
                        // must hold a form such as "#RRGGBB".
                        Box(modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .height(40.dp)
                            .background(if(darkMode.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value)))
                            .noRippleClickable {
                                alertMsg.value = false
                            },
                            contentAlignment = Alignment.Center
                        ){
                            Text(text = "Dismiss",
                                color = Color.White,
                                fontSize = getScaledSp(16),
                                fontFamily = FontFamily(Font(R.font.regular)))
                        }
                    }
                }
            }
        }
    }

    // Replaces the system back press while this screen is shown. Only the exact value "home" in
    // Utils.backScreenFlag leads to the category screen; any other value, including one left over
    // from an earlier screen, takes the else path.
    BackHandler {

        if(Utils.backScreenFlag == "home") {
            navHostController.navigate(NavScreens.categoryScreen.route)
        }else {
            // These four resets run before navigate, so they are already in place when the
            // question list route composes.
            questUPDInitial = false
            questCATInitial = false
            AdsCommon.alertBannerAdsView = null
            AdsCommon.adsVisible = false
            navHostController.navigate(NavScreens.questionListScreen.route)
        }
    }
}

/**
 * Top-level state, so the chosen tab outlives this screen and the library reopens on the last tab
 * used. NoDataFound_Library also reads it to pick its message.
 */
val selectedTab = mutableStateOf(0)
/**
 * Renders the tab row and, beneath it, the list for the selected tab. The list area is wrapped in
 * BoxWithConstraints to measure its width for the swipe threshold. The branch for the selected tab
 * sets Utils.screenFlag and Utils.detailBackScreenFlag to "favourite" or "markasread" each time it
 * composes.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun LibraryContent(navHostController: NavHostController,alertMsg:MutableState<Boolean>){


    // The size of this list bounds swiping: selectedTab only moves between 0 and tabs.size - 1,
    // here 0 and 1.
    val tabs = listOf("Favourite","Read List")
    val pagerState = rememberPagerState(initialPage = selectedTab.value, pageCount = {tabs.size})

    // The 60 dp top padding stands in for the Scaffold's inner padding and leaves room for the top
    // bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(if (darkMode.value) Color.Black else Color.White)
        .padding(top = 60.dp), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty indicator and divider lambdas mean the selected tab gets no underline and
            // no separator is drawn under the row.
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                containerColor = if (darkMode.value) Color.DarkGray else Color.Transparent,
                indicator = {},
                divider = {}
            ) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab.value == index,
                        onClick = {
                            selectedTab.value = index
                        },
                        text = {
                            Text(
                                text = title,
                                color = if (darkMode.value) Color.White else Color.Black,
                                fontSize = getScaledSp(22),
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    )
                }
            }

            BoxWithConstraints {
                // Horizontal drag accumulated in pixels over the current gesture; negative means
                // leftward.
                val offsetX = remember { mutableStateOf(0f) }
                // A quarter of maxWidth in whole pixels, fixed at first composition because
                // remember has no key. For example, a 1080 px wide area gives 270, so a drag must
                // go past 270 px to change tab.
                val minSwipeOffset = remember { mutableStateOf(constraints.maxWidth / 4) }

                // pointerInput(Unit) starts the detector once, yet it still sees current values
                // because it reads the state holders offsetX, minSwipeOffset and selectedTab
                // rather than copies.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // A horizontal drag longer than a quarter of the width switches to the neighbouring tab
                            detectDragGestures(
                                // Each drag is judged on its own distance: short or cancelled
                                // drags add nothing to the next.
                                onDragStart = { offsetX.value = 0f },
                                onDragEnd = {
                                    if (offsetX.value <= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                                        // Leftward swipe advances one tab unless already on the
                                        // last. Example: offsetX of -300 against a threshold of
                                        // 270 moves tab 0 to tab 1, while on tab 1 nothing
                                        // changes.
                                        if (selectedTab.value < tabs.size - 1) {
                                            selectedTab.value = selectedTab.value + 1
                                        }
                                        offsetX.value = 0f
                                    } else if (offsetX.value >= 0 && abs(offsetX.value) > minSwipeOffset.value) {
                                        // Rightward swipe mirrors this: offsetX of +300 moves tab
                                        // 1 back to tab 0, and tab 0 stays put.
                                        if (selectedTab.value > 0) {
                                            selectedTab.value = selectedTab.value - 1
                                        }
                                        offsetX.value = 0f
                                    }
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    offsetX.value += dragAmount.x
                                }
                            )
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Only indices 0 and 1 have branches. Changing selectedTab recomposes this
                    // when, because selectedTab is state.
                    when (selectedTab.value) {
                        0 -> {
                            // Called during composition each time this branch composes; the result
                            // goes unchanged to whichever template is chosen.
                            val librarySelectAll = Utils.questionCATDbVmObj.QuestionCATSelectByFavorite()
                            Utils.screenFlag = "favourite"
                            // Both flags are written during composition, so they hold the tab
                            // composed last. Below, styleQuestValue picks the layout in a fixed,
                            // non-sequential order: "1" draws template 8 and "5" template 1. Any
                            // value outside "1" to "9" matches no branch and leaves the area
                            // empty. Template 9 takes alertMsg instead of the nav controller.
                            Utils.detailBackScreenFlag = "favourite"

                            when (styleQuestValue.value) {
                                "1" -> LibraryListTemplate8(librarySelectAll, navHostController)
                                "2" -> LibraryListTemplate3(librarySelectAll, navHostController)
                                "3" -> LibraryListTemplate4(librarySelectAll, navHostController)
                                "4" -> LibraryListTemplate6(librarySelectAll, navHostController)
                                "5" -> LibraryListTemplate1(librarySelectAll, navHostController)
                                "6" -> LibraryListTemplate7(librarySelectAll, navHostController)
                                "7" -> LibraryListTemplate5(librarySelectAll, navHostController)
                                "8" -> LibraryListTemplate2(librarySelectAll, navHostController)
                                "9" -> LibraryListTemplate9(librarySelectAll,alertMsg)
                            }
                        }

                        1 -> {
                            val libraryMarkasread = Utils.questionCATDbVmObj.QuestionCATSelectByMarkasread()
                            Utils.screenFlag = "markasread"
                            Utils.detailBackScreenFlag = "markasread"

                            // Same mapping as the favourites branch, so both tabs use the same
                            // layout for a given setting.
                            when (styleQuestValue.value) {
                                "1" -> LibraryListTemplate8(libraryMarkasread, navHostController)
                                "2" -> LibraryListTemplate3(libraryMarkasread, navHostController)
                                "3" -> LibraryListTemplate4(libraryMarkasread, navHostController)
                                "4" -> LibraryListTemplate6(libraryMarkasread, navHostController)
                                "5" -> LibraryListTemplate1(libraryMarkasread, navHostController)
                                "6" -> LibraryListTemplate7(libraryMarkasread, navHostController)
                                "7" -> LibraryListTemplate5(libraryMarkasread, navHostController)
                                "8" -> LibraryListTemplate2(libraryMarkasread, navHostController)
                                "9" -> LibraryListTemplate9(libraryMarkasread,alertMsg)
                            }
                        }
                    }
                }
            }

        }
    }
}


/**
 * Opens the detail screen for the item at index in librarySelectAll. index must lie within the
 * list, or the lookups throw IndexOutOfBoundsException. The whole body runs inside ClickHelper's
 * clickOnce block.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Library_OnClick(librarySelectAll: List<questionpage>, index: Int,navHostController: NavHostController) {
    ClickHelper.getInstance().clickOnce {
        // Stores the position in this list, not the question id.
        selectedId.value = index
        Utils.questionId = librarySelectAll[index].questionId
        Utils.questionVersion = librarySelectAll[index].questionVersion
        // questionIdList is cleared and refilled with every id of the shown list, in list order.
        // Example: ids 12, 7 and 30 with index 1 give questionId 7 and questionIdList [12, 7, 30].
        questionIdList.clear()
        questionIdList.addAll(librarySelectAll.map { it.questionId }.toList())
        // Cleared before navigate, so it is already false when the detail route composes.
        questDetailInitial = false
        navHostController.navigate(NavScreens.questionDetailScreen.route)
    }
}

/**
 * Empty-state view for the library tabs. Its message follows selectedTab: the favourites text for
 * 0 and the read-list text for any other value.
 */
@Composable
fun NoDataFound_Library() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(if (darkMode.value) Color.Black else Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Sizes depend on Utils.isTabDevice: tablets get a 300 dp image and a 16 dp gap, other
        // devices 120 dp and 10 dp.
        Image(painter = painterResource(id = R.drawable.nofav),
            contentDescription = "",
            modifier = Modifier.size(if(Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp))

        Spacer(modifier = Modifier.height(if(Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))

        // Text size follows the same check, 26 scaled sp on tablets and 18 on other devices.
        Text(
            text = stringResource(if(selectedTab.value == 0) R.string.noFAv else R.string.noRead),
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(if(Utils.isTabDevice(Utils.activity)) 26 else 18),
        )
    }
}
