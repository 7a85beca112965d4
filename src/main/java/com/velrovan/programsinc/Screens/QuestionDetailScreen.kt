/*
 * Shows one question picked by selectedId from questionIdList, reading its row through
 * Utils.questionCATDbVmObj and building the top bar, bottom bar and body from the style code in
 * styleDesValue. The favourite and read flags of that row seed two states that the bottom bars and
 * templates receive. When online and not in search mode, the body first waits on
 * QuestionDetailApiCall, which drives questDetailLoad and questDetailFail, and then shows a
 * loader, an error panel or the content. QuestionDetailContent maps the style code to a template,
 * and a WebView extension loads an HTML string as a data URL.
 */
package com.velrovan.programsinc.Screens

import android.net.Uri
import android.webkit.WebView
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.QuestionDetailApiCall
import com.velrovan.programsinc.API.ApiCalls.questDetailInitial
import com.velrovan.programsinc.Ads.AdsBreakingScreen
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailBottomBar
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailBottomBar1
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailTemplate1
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailTemplate2
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailTemplate3
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.QuestionDetailTemplate5
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Screens.TopAppBars.QuestionDetailTopAppBar
import com.velrovan.programsinc.Screens.TopAppBars.QuestionDetailTopAppBar1
import com.velrovan.programsinc.Screens.TopAppBars.QuestionDetailTopAppBar2
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.LoadUI

/**
 * Top-level state, so it outlives this screen; false means the detail call has not finished yet.
 * It is reset for each newly opened question (questDetailInitial false) before the call is made.
 */
val questDetailLoad = mutableStateOf(false)
/**
 * Draws nothing but the alert box when questionIdList is empty or the selected row has an empty
 * questionId.
 */
@Composable
fun QuestionDetailScreen(navHostController: NavHostController){
    AdsBreakingScreen()
    // Passed to the bottom bars and templates; while true, the dialog at the end of the Box is
    // drawn over the Scaffold.
    val alertMsg = remember { mutableStateOf(false) }
    // Set by QuestionDetailApiCall; it is remembered without a key, so it starts false again each
    // time the screen enters composition.
    val questDetailFail = remember { mutableStateOf(false) }

    // Reassigned on every recomposition, not only on first entry.
    Utils.libraryBackScreenFlag = "questionDetail"
    Box(
        Modifier
            .fillMaxSize()
    ) {
        if (questionIdList.isNotEmpty()) {
            // selectedId.value must be a valid index into questionIdList. questDetailLoad is read
            // here too, so the row is read again once the detail call has stored a newer version.
            val questDetailLoaded = questDetailLoad.value
            val questDetailByQID = Utils.questionCATDbVmObj.QuestionCATSelectByQuestionID(questionIdList[selectedId.value])
            // An empty questionId is treated as no matching row, so no Scaffold is drawn.
            if (questDetailByQID.questionId.isNotEmpty()){
                // Keyed on selectedId so that moving to another question re-reads the favourite
                // flag. Toggles made by the bottom bar survive recompositions at the same index.
                val starCheck = remember(selectedId.value) {
                    mutableStateOf(Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId))
                }
                val tickCheck = remember(selectedId.value) {
                    mutableStateOf(
                        Utils.questionCATDbVmObj.markasreadCheck(
                            questDetailByQID.questionId
                        )
                    )
                }
                // Index 0 gets preview2 and every later index gets preview, so the first question
                // shows a different previous icon.
                val previousImage by remember(selectedId.value) {
                    mutableStateOf(if (selectedId.value == 0) R.drawable.preview2 else R.drawable.preview)
                }
                // Works out to index + 1 < size: with 5 ids, index 3 gives next2 and index 4, the
                // last, gives next.
                val nextImage by remember(selectedId.value) {
                    mutableStateOf(
                        if (selectedId.value >= 0 && questionIdList.size > selectedId.value + 1 && questionIdList.size != selectedId.value + 1) R.drawable.next2
                        else R.drawable.next
                    )
                }
                // Keyed on the star state, so a toggle from the bottom bar swaps the icon on the
                // next recomposition.
                val favImage by remember(starCheck.value) {
                    mutableStateOf(
                        if (!starCheck.value) R.drawable.staroutlined
                        else R.drawable.starfilled
                    )
                }
                val tickImage by remember(tickCheck.value) {
                    mutableStateOf(
                        if (!tickCheck.value) R.drawable.circletickoutline
                        else R.drawable.circletick
                    )
                }
                // Not remembered, so it is rebuilt on every recomposition with the current icons.
                // Style 5 gets this order and style 1 gets the order in the next list; both hold
                // the same five icons.
                val questDetailBottomItem = mutableStateListOf(
                    previousImage,
                    R.drawable.share,
                    favImage,
                    tickImage,
                    nextImage
                )

                val questDetailBottomItem1 = mutableStateListOf(
                    previousImage,
                    tickImage,
                    favImage,
                    R.drawable.share,
                    nextImage
                )

                // The back-screen flag wins over the style code; only when none of the three flags
                // match do style codes 9 and 12 show the app name, and every other case shows
                // Utils.category_name.
                val titleName =  if (Utils.detailBackScreenFlag == "markasread") "Read List"
                                    else if (Utils.detailBackScreenFlag == "favourite") "Favourite"
                                    else if (Utils.detailBackScreenFlag == "Search") "Search"
                                    else if (styleCatValue.value == "9") stringResource(R.string.app_name)
                                    else if (styleCatValue.value == "12") stringResource(R.string.app_name)
                                    else Utils.category_name

                // Style codes other than 5, 1 and 4 get no top bar, and only 5 and 1 get a bottom
                // bar.
                Scaffold(
                    topBar = {
                        when (styleDesValue.value) {
                            "5" -> QuestionDetailTopAppBar(
                                titleName,
                                navHostController
                            )
                            "1" -> QuestionDetailTopAppBar1(
                                titleName,
                                navHostController
                            )
                            "4" -> QuestionDetailTopAppBar2(
                                titleName,navHostController)
                        }
                    },
                    bottomBar = {
                        when (styleDesValue.value) {
                            "5" -> QuestionDetailBottomBar(questDetailBottomItem,starCheck,tickCheck,questDetailByQID, alertMsg)
                            "1" -> QuestionDetailBottomBar1(questDetailBottomItem1,starCheck,tickCheck,questDetailByQID, alertMsg)
                        }
                    }, content = {
                        if (checkForInternet(Utils.activity)) {
                            // Search entries show the stored row without a network call; when
                            // offline, the outer else branch also shows the stored row.
                            if (Utils.screenFlag == "search") {
                                QuestionDetailContent(questDetailByQID, starCheck, tickCheck, alertMsg,navHostController)
                            } else {
                                // A question that has not been fetched yet (questDetailInitial
                                // false) forces the loading state, so the call below runs for it.
                                if (!questDetailInitial) questDetailLoad.value = false
                                if (!questDetailLoad.value) {
                                    // The loader and the call both sit in composition, so they are
                                    // reached again on each recomposition while the load flag
                                    // stays false.
                                    LoadUI()
                                    QuestionDetailApiCall(questDetailLoad,questDetailFail)
                                } else if (questDetailFail.value) {
                                    // Reached only once loading has finished and the call has
                                    // reported failure; success falls through to the content in
                                    // the final else.
                                    Column(
                                        Modifier
                                            .fillMaxSize()
                                            .background(if (darkMode.value) Color.Black else Color.White),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Tablets get a 300 dp image and phones 120 dp; the spacer
                                        // and the text size below follow the same tablet test.
                                        Image(
                                            painter = painterResource(R.drawable.searchnotfound),
                                            contentDescription = "",
                                            modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp)
                                        )
                                        Spacer(Modifier.height(if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))
                                            Text(
                                                stringResource(id = R.string.somethingwentwrong),
                                                color = if (darkMode.value) Color.White else Color.Black,
                                                fontSize = if (Utils.isTabDevice(Utils.activity)) 26.getScaledSp() else 18.getScaledSp()
                                            )
                                    }
                                } else QuestionDetailContent(questDetailByQID, starCheck, tickCheck, alertMsg,navHostController)
                            }
                        } else
                        QuestionDetailContent(questDetailByQID, starCheck, tickCheck, alertMsg,navHostController)
                    })
            }
        }
        // Drawn last in the Box so it sits above the Scaffold; dismissing it sets alertMsg back to
        // false.
        if (alertMsg.value){
            CustomAlertDialog( { alertMsg.value = false},
                content = {
                    questionDetailBanner()
                })
        }
    }
    // Enabled is false, so this handler does not intercept back presses and the lambda does not
    // run; back goes to the default handling.
    BackHandler(false) {
        navHostController.navigateUp()
    }
}
/**
 * Style codes 3 and 4 share QuestionDetailTemplate2, 5 and 1 get the templates that take only the
 * row, and any other code draws nothing and leaves the ad view as it was.
 */
@Composable
fun QuestionDetailContent(
    questDetailByQID: questionpage,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    navHostController: NavHostController
) {
    when (styleDesValue.value) {
        "5" -> {
            // Each listed style clears the shared bottom ad view before its template is drawn.
            AdsCommon.varBottomAdsView = null
            QuestionDetailTemplate1(questDetailByQID)
        }
        "2" -> {
            AdsCommon.varBottomAdsView = null
            QuestionDetailTemplate5(questDetailByQID,starCheck,tickCheck, alertMsg, navHostController)
        }
        "3" -> {
            AdsCommon.varBottomAdsView = null
            QuestionDetailTemplate2(questDetailByQID,starCheck,tickCheck, alertMsg, navHostController)
        }
        "4" -> {
            AdsCommon.varBottomAdsView = null
            QuestionDetailTemplate2(questDetailByQID,starCheck,tickCheck, alertMsg, navHostController)
        }
        "1" -> {
            AdsCommon.varBottomAdsView = null
            QuestionDetailTemplate3(questDetailByQID)
        }
    }
}

/**
 * The HTML travels inside the URL itself rather than through a base URL.
 */
fun WebView.loadHtmlContent(htmlContent: String) {
    // Uri.encode percent-encodes reserved characters such as # and %, which would otherwise cut
    // the data URL short or be read as escapes.
    loadUrl("data:text/html;charset=UTF-8," + Uri.encode(htmlContent))
}
