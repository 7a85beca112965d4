/*
 * Builds the search screen: a query field and search button above either trending words or search
 * results, plus an offline view and an alert overlay. The query text and the flags that switch the
 * result area between loading, failure and content are top-level state objects. The text field,
 * search button, Refresh button and trending-word chips all start a search by writing those same
 * flags. While a load flag is false, composition draws a loader and calls the matching API
 * function, handing it the load and failure states. Once the load flag is true, the screen shows
 * either an error view or the content, with the results drawn by one of nine list templates chosen
 * by the saved style value.
 */
package com.velrovan.programsinc.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.SearchApiCall
import com.velrovan.programsinc.API.ApiCalls.TrendingWordsApiCall
import com.velrovan.programsinc.API.ApiCalls.searchInitial
import com.velrovan.programsinc.API.ApiCalls.trendingWordsInitial
import com.velrovan.programsinc.API.ApiCalls.trendingWordsList
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate1
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate3
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate4
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate5
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate6
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate7
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate8
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate9
import com.velrovan.programsinc.Screens.SearchListTemplates.SearchListTemplate2
import com.velrovan.programsinc.Screens.TopAppBars.SearchCustomTopAppBar
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.SimpleFlowRow
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.LoadUI
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * Query text shared by the text field, the trending-word chips and the search logic. Because it is
 * a top-level property, it keeps its value for the life of the process, so coming back to this
 * screen shows the last query.
 */
var searchText = mutableStateOf("")
/**
 * When true, SearchContent draws the search-results block. In this file, the search button, the
 * chips and Refresh with a non-empty query set it true. Only Refresh with an empty query sets it
 * false.
 */
var searchApiCheck = mutableStateOf(false)
/**
 * False means results are not ready. While it is false and searchApiCheck is true, the loader is
 * drawn and SearchApiCall is invoked, so every place that starts a search writes false here first.
 */
var searchLoad = mutableStateOf(false)
/**
 * Snapshot-aware list of search result entries; composables that read it recompose when items are
 * added or removed.
 */
val searchQuestionList = mutableStateListOf<searchQuestionDetail>()

/**
 * Places the Scaffold and the alert overlay in one Box so the overlay draws over the whole screen,
 * top bar included, and installs the back handler. The alertMsg flag is created here and passed
 * down through SearchContent so a list template can raise the overlay.
 */
@Composable
fun SearchScreen(navHostController: NavHostController) {
    // Written on every composition, not only on entry, so the flag reads "search" for as long as
    // this screen is being composed.
    Utils.screenFlag = "search"
    // remember keeps the flag across recompositions only; it starts false each time the screen
    // enters composition, so an alert never carries over to a later visit.
    val alertMsg = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Scaffold(topBar = {
            SearchCustomTopAppBar("Search", navHostController)
        }, content = {
            SearchContent(navHostController, alertMsg)
        })
        // Drawn after the Scaffold inside the same Box, so it stacks on top of it. The empty
        // noRippleClickable on the dimmed layer takes taps so they do not reach the content
        // underneath.
        if (alertMsg.value) {

            // Dimmed overlay that swallows clicks behind the alert
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable { }
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                // Fixed 350 by 450 dp card. Inside it, 25 dp padding surrounds a centred column
                // with the 250 dp logo, two 10 dp spacers, the message and the 40 dp high Dismiss
                // control.
                Box(
                    modifier = Modifier
                        .width(350.dp)
                        .height(450.dp)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {

                    Column(
                        modifier = Modifier
                            .padding(25.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(R.drawable.applogo),
                            contentDescription = "",
                            modifier = Modifier
                                .size(250.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Utils.alertMSG is read when the overlay composes, so the message shown
                        // is whatever was stored there by the time alertMsg turned true.
                        Text(
                            Utils.alertMSG,
                            color = Color.Black,
                            fontSize = 18.getScaledSp(),
                            fontFamily = Font(R.font.regular).toFontFamily()
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // The Dismiss control is a clickable Box rather than a Button. Its fill is
                        // dark grey in dark mode; otherwise it is the theme colour string run
                        // through android.graphics.Color.parseColor, which throws
                        // IllegalArgumentException for a string it cannot parse.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(.8f)
                                .height(40.dp)
                                .background(
                                    if (darkMode.value)
                                        Color.DarkGray else Color(android.graphics.Color.parseColor(
                                        themeColor .value))
                                )
                                .noRippleClickable { alertMsg.value = false },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "Dismiss",
                                color = Color.White,
                                fontSize = 16.getScaledSp(),
                                fontFamily = Font(R.font.regular).toFontFamily()
                            )
                        }
                    }
                }
            }
        }
    }

    // Always enabled while this screen is composed, so a system back press is handled here instead
    // of by the default back dispatch.
    BackHandler(enabled = true) {
        // Cleared before either route is taken, so the next screen starts without a detail back
        // target.
        Utils.detailBackScreenFlag = ""
        // Only the exact string "home" leads to the category screen; any other value of
        // backScreenFlag goes to the question list.
        if (Utils.backScreenFlag == "home") {
            // The earlier entry and this one are popped before the new one is pushed, so the back
            // stack does not grow with each visit.
            navHostController.navigate(NavScreens.categoryScreen.route) { popUpTo(NavScreens.categoryScreen.route) { inclusive = true } }
        } else {
            // The ad fields are reset only on the question-list path; the category path leaves
            // them untouched.
            AdsCommon.alertBannerAdsView = null
            AdsCommon.adsVisible = false
            navHostController.navigate(NavScreens.questionListScreen.route) { popUpTo(NavScreens.questionListScreen.route) { inclusive = true } }
        }
    }
}

/**
 * Chooses what sits below the 70 dp top padding from three checks in order: connectivity, then
 * whether the query is empty (trending words), then whether searchApiCheck is set (search
 * results). The last two are separate ifs, not an else chain. With an empty query and
 * searchApiCheck still true, both blocks render, trending words first.
 */
@Composable
fun SearchContent(navHostController: NavHostController, alertMsg: MutableState<Boolean>) {
    // Not wrapped in remember, so each composition makes a new state object seeded with the
    // current connection status. The debug print below reads its value during composition, so a
    // write that changes the value makes this composable run again.
    val internet = mutableStateOf(checkForInternet(Utils.activity))
    // Both trending flags are remembered per entry into composition. Starting with load false
    // means the trending-words call begins as soon as the screen shows with an empty query and a
    // connection.
    val trendingWordsFail = remember { mutableStateOf(false) }
    val trendingWordsLoad = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    System.out.println("SearchInternet1111---${internet.value} ${checkForInternet(Utils.activity)}")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkMode.value)
                    Color.Black else Color.White
            )
            .padding(top = 70.dp), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Typing writes straight into searchText but does not start a search. It only
                // moves the body between the trending block (empty text) and the rest.
                // ImeAction.Search makes the keyboard offer a search key, handled by onSearch;
                // onDone runs only if the keyboard sends Done instead.
                OutlinedTextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier
                        .border(1.dp, Color.Gray.copy(alpha = 0.8f), RoundedCornerShape(10.dp))
                        .height(55.dp)
                        .fillMaxWidth()
                        .weight(3f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.getScaledSp(),
                        fontFamily = Font(R.font.regular).toFontFamily()
                    ),
                    placeholder = {
                        Text(
                            stringResource(R.string.search),
                            fontSize = 25.getScaledSp(),
                            color = Color.Black,
                            fontFamily = Font(R.font.regular).toFontFamily()

                        )
                    },
                    trailingIcon = {
                        Image(
                            painter = painterResource(R.drawable.search),
                            contentDescription = "",
                            modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 40.dp else 20.dp),
                            colorFilter = ColorFilter.tint(
                                if (darkMode.value)
                                    Color.LightGray else Color(android.graphics.Color.parseColor(
                                    themeColor .value))
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                        onSearch = {
                            ClickHelper.getInstance().clickOnce {
                                // These run through ClickHelper.clickOnce. The keyboard search key
                                // searches as the button does, then hides the keyboard.
                                SearchClickAction(keyboardController, focusManager)()
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }),
                    maxLines = 1,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.Black,
                        unfocusedTextColor = Color.Black,
                        cursorColor = Color.Gray,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent
                    ),
                )

                Spacer(modifier = Modifier.width(5.dp))
                // The row space left after the 5 dp spacer is split by weight against the field's
                // 3. A tablet gets 0.3 / 3.3, about 9 percent of it; a phone gets 0.5 / 3.5, about
                // 14 percent.
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(50.dp)
                        .weight(
                            if (Utils.isTabDevice(Utils.activity)
                            ) .3f else .5f
                        )
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            1.dp,
                            if (darkMode.value)
                                Color.LightGray else Color(android.graphics.Color.parseColor(
                                themeColor .value)),
                            RoundedCornerShape(5.dp)
                        )
                        .background(Color.White)
                        .noRippleClickable {
                            // Ignored when the query is empty or the connection check fails, so
                            // nothing is reset in those cases.
                            if (searchText.value.length > 0 && checkForInternet(Utils.activity)) {
                                System.out.println("select")
                                // Resetting searchLoad is what brings back the loader and the
                                // SearchApiCall invocation. Without it, a repeat search while
                                // searchApiCheck is already true would keep showing the earlier
                                // outcome. searchInitial is cleared alongside it in every place in
                                // this file that starts a search.
                                searchLoad.value = false
                                searchInitial = false
                                searchApiCheck.value = true
                                // Changing this flag from false to true also forces SearchContent
                                // to recompose, through the composition-time read noted above.
                                internet.value = checkForInternet(Utils.activity)
                                focusManager.clearFocus()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {

                    Image(
                        painter = painterResource(R.drawable.search),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            if (darkMode.value) Color.LightGray else Color(android.graphics.Color.parseColor(
                                themeColor .value))
                        )
                    )

                }

            }
            // Calls checkForInternet directly rather than reading the internet state, so the
            // choice reflects connectivity at the moment of each composition. It changes only when
            // some state change triggers a new pass.
            if (!checkForInternet(Utils.activity)) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (darkMode.value) Color.Black else Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.nointernet),
                        contentDescription = "",
                        modifier = Modifier.size(250.dp)
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    Text(
                        stringResource(R.string.checkinternet),
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = 15.getScaledSp(),
                        fontFamily = Font(R.font.regular).toFontFamily()
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Refresh rechecks connectivity and resets the load flag of whichever block
                    // the query selects. A non-empty query restarts the search. An empty one turns
                    // off the results block and restarts the trending fetch. Every written value
                    // can already equal its current value, for example with the connection still
                    // down and the search flags already as written. In that case no state changes,
                    // nothing recomposes and the offline view stays.
                    OutlinedButton(
                        onClick = {

                            System.out.println("SearchInternet---" + internet.value.toString())
                            internet.value = checkForInternet(Utils.activity)
                            if (searchText.value.length > 0) {
                                searchApiCheck.value = true
                                searchLoad.value = false
                                searchInitial = false
                            } else {
                                searchApiCheck.value = false
                                trendingWordsLoad.value = false
                                trendingWordsInitial = false
                            }
                            System.out.println(
                                "SearchInternet---" + internet.value.toString() + "--" + searchInitial + "---" + searchLoad.value + "---" + checkForInternet(
                                    Utils.activity
                                )
                            )
                        },
                        modifier = Modifier
                            .height(40.dp)
                            .width(115.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black,
                        ),
                    ) {
                        Text(
                            "Refresh",
                            color = if (darkMode.value)
                                Color.Black else Color.Black,
                            fontSize = 15.getScaledSp(),
                            fontFamily = Font(R.font.regular).toFontFamily()
                        )

                    }
                }

            } else {
                System.out.println("vbnmhb")
                Spacer(modifier = Modifier.height(15.dp))
                // The trending block is shown only while the query is empty; any typed character
                // removes it on the next composition.
                if (searchText.value.length == 0) {
                    Text(
                        stringResource(R.string.trending_words),
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Font(R.font.regular).toFontFamily(),
                        fontSize = 18
                            .getScaledSp(),
                        textAlign = TextAlign.Start,
                        lineHeight = 25.getScaledSp()
                    )

                    Spacer(modifier = Modifier.height(5.dp))
                    // A further connectivity check made at this point of the composition, inside
                    // the branch already chosen as online.
                    if (checkForInternet(Utils.activity)) {
                        // While trendingWordsLoad is false, the loader is drawn and
                        // TrendingWordsApiCall runs as part of composition. It is therefore
                        // invoked again on each recomposition of this branch until the flag turns
                        // true. Refresh resets trendingWordsInitial, imported from the same API
                        // package, together with this flag.
                        if (!trendingWordsLoad.value) {
                            System.out.println("Loader-----trendingApi")
                            LoadUI()
                            TrendingWordsApiCall(trendingWordsLoad, trendingWordsFail)
                        } else {
                            // After loading, the failure flag picks the error view over the word
                            // chips. Image size (300 or 120 dp), spacer height (16 or 10 dp) and
                            // text size (26 or 18 sp) each switch on the tablet check.
                            if (trendingWordsFail.value) {
                                System.out.println("TrendingFail")
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.searchnotfound),
                                        contentDescription = "",
                                        modifier = Modifier.size(
                                            if (Utils.isTabDevice(Utils.activity)
                                            ) 300.dp
                                            else 120.dp
                                        )
                                    )
                                    Spacer(
                                        modifier = Modifier.height(
                                            if (Utils.isTabDevice(Utils.activity)
                                            ) 16.dp
                                            else 10.dp
                                        )
                                    )
                                    Text(
                                        stringResource(R.string.somethingwentwrong),
                                        color = if (darkMode.value) Color.White else Color.Black,
                                        fontSize = if (Utils.isTabDevice(Utils.activity)
                                        ) 26
                                            .getScaledSp() else 18
                                            .getScaledSp()
                                    )
                                }
                            } else {
                                TrendingWordsContent()
                            }

                        }
                    }
                }
                // Independent of the trending block above, so results are drawn whenever this flag
                // is true, whatever the query text is.
                if (searchApiCheck.value) {
                    System.out.println("vbnbnm")
                    // Remembered inside the if, so the failure flag is dropped when searchApiCheck
                    // goes false and starts false the next time the block appears. A new search
                    // while the block stays shown keeps the same state object, which is handed to
                    // SearchApiCall again.
                    val searchApiFailCheck = remember { mutableStateOf(false) }
                    if (checkForInternet(Utils.activity)) {
                        // Same pattern as the trending words: loader and API call while searchLoad
                        // is false, then failure view or content once it is true.
                        if (!searchLoad.value) {
                            System.out.println("Loader-----SearchApi")
                            LoadUI()
                            SearchApiCall(
                                searchLoad,
                                searchApiFailCheck
                            )
                        } else {
                            // A failed search shows the nodata string, where a failed trending
                            // fetch shows somethingwentwrong; the sizes switch on the tablet check
                            // in the same way.
                            if (searchApiFailCheck.value) {
                                System.out.println("searchApifail")
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.searchnotfound),
                                        contentDescription = "",
                                        modifier = Modifier.size(
                                            if (Utils.isTabDevice(Utils.activity)
                                            ) 300.dp
                                            else 120.dp
                                        )
                                    )
                                    Spacer(
                                        modifier = Modifier.height(
                                            if (Utils.isTabDevice(Utils.activity)
                                            ) 16.dp
                                            else 10.dp
                                        )
                                    )
                                    Text(
                                        stringResource(R.string.nodata),
                                        color = if (darkMode.value) Color.White else Color.Black,
                                        fontSize = if (Utils.isTabDevice(Utils.activity)
                                        ) 26
                                            .getScaledSp() else 18
                                            .getScaledSp()
                                    )
                                }
                            } else {
                                // alertMsg is passed on so the chosen template can raise the
                                // overlay drawn by SearchScreen.
                                SearchDataContent(navHostController, alertMsg)
                            }

                        }

                    }
                }
            }
        }

    }


}

/**
 * Shows trendingWordsList as wrapping chips with 8 dp gaps, each cut to one line with an ellipsis.
 * Tapping a chip copies its word into the query and sets the same three values as the search
 * button, but without the button's connection and empty-text checks.
 */
@Composable
fun TrendingWordsContent() {
    val focusManager = LocalFocusManager.current
    SimpleFlowRow(
        modifier = Modifier
            .padding(16.dp),
        itemVerticalAlignment = Alignment.CenterHorizontally,
        8.dp,
        8.dp
    ) {
        // The list is read during composition, so the chips reflect its contents as of this pass.
        trendingWordsList.forEachIndexed { index, item ->
            Text(
                modifier = Modifier
                    .background(
                        Color.LightGray,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(8.dp)
                    .noRippleClickable {
                        // Searches for the tapped trending word
                        searchText.value = trendingWordsList[index]
                        // Once searchText holds the word, the trending block leaves composition on
                        // the next pass, and the results block, now with searchLoad false, shows
                        // the loader and calls SearchApiCall.
                        searchLoad.value = false
                        searchInitial = false
                        searchApiCheck.value = true
                        focusManager.clearFocus()
                    },
                text = item,
                color = Color.Black,
                fontSize = 15
                    .getScaledSp(),
                fontFamily = Font(R.font.regular).toFontFamily(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Maps styleQuestValue to a list template; for example "1" gives template 8, "5" gives template 1
 * and "8" gives template 2. The when has no else branch, so any value outside "1" to "9", such as
 * "10", draws nothing in the results area.
 */
@Composable
fun SearchDataContent(navHostController: NavHostController, alertMsg: MutableState<Boolean>) {
    when (styleQuestValue.value) {
        "1" -> {
            SearchListTemplate8(navHostController)
        }

        "2" -> {
            SearchListTemplate3(navHostController)
        }

        "3" -> {
            SearchListTemplate4(navHostController)
        }

        "4" -> {
            SearchListTemplate6(navHostController)
        }

        "5" -> {
            SearchListTemplate1(navHostController)
        }

        "6" -> {
            SearchListTemplate7(navHostController)
        }

        "7" -> {
            SearchListTemplate5(navHostController)
        }

        "8" -> {
            SearchListTemplate2(navHostController)
        }

        "9" -> {
            // Template 9 is the only branch that gets alertMsg instead of the NavHostController,
            // so it is the only one here that can open the overlay.
            SearchListTemplate9(alertMsg)
        }
    }

}
