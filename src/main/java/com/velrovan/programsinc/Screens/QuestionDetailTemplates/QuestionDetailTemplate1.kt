/*
 * Shows one question's title and HTML description in a WebView, styled from the reader's saved
 * font settings and the shared dark-mode flag, with a banner ad beneath. It also supplies a bottom
 * bar of icon buttons for moving between questions, sharing, starring and marking read. Both
 * composables rely on the shared selectedId and questionIdList: the bar's previous and next
 * buttons change selectedId, and the detail view draws only while that index lies inside the list.
 * The favourite and read buttons write through questionCATDbVmObj, then reload the flag into the
 * caller's MutableState so the icons follow the stored value. Each step between questions also
 * advances an interstitial counter kept in AdsCommon.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Ads.BottomBannerAds
import com.velrovan.programsinc.Ads.loadInterstitialAd
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.loadHtmlContent
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.font_family
import com.velrovan.programsinc.Utils.Companion.font_height
import com.velrovan.programsinc.Utils.Companion.font_size
import com.velrovan.programsinc.Utils.Companion.font_space
import com.velrovan.programsinc.Utils.Companion.questionCATDbVmObj
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.goldColor
import org.jsoup.Jsoup

/**
 * Renders the question passed in; the caller chooses which questionpage row that is, and this
 * function only checks selectedId against the list bounds.
 */
@Composable
fun QuestionDetailTemplate1(questDetailByQID: questionpage) {
    // Each font setting is read from shared preferences once, on first composition, and kept by
    // remember; nothing here writes to these states afterwards, so a changed preference shows only
    // after the composable leaves and re-enters composition.
    var fontSize = remember {
        mutableStateOf(
            sharedhelper.getInt(
                activity, font_size
            ).toFloat()
        )
    }

    // A stored line height of 0 is treated specially when the CSS is built below.
    var fontHeight = remember {
        mutableStateOf(
            sharedhelper.getInt(activity, font_height).toFloat()
        )
    }
    var fontSpace = remember {
        mutableStateOf(
            sharedhelper.getInt(activity, font_space).toFloat()
        )
    }

    // The family name is inserted into the CSS unquoted and unchecked, so whatever string is
    // stored reaches the style rule as it is.
    var fontFamily = remember {
        mutableStateOf(
            sharedhelper.getString(activity, font_family)
        )
    }

    // Draws nothing when selectedId is not a valid index; for example, with 5 ids the view shows
    // only for selectedId 0 to 4.
    if (questionIdList.size > selectedId.value) {
        // The 80 dp bottom padding matches the 80 dp height of QuestionDetailBottomBar, keeping
        // the content clear of the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(start = 0.dp, top = 110.dp, end = 0.dp, bottom = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // The weight lets the WebView column take all height the banner box below does not
            // use, because that box has no weight and keeps its measured size.
            Column(
                modifier = Modifier
                    .weight(9f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The HTML is rebuilt on every recomposition, so a dark-mode toggle or font change
                // produces new markup. Background and text colours are swapped together, and
                // line-height uses the normal keyword when the stored height is 0, otherwise the
                // whole-number pixel value. The question name and description are placed into the
                // body without escaping, so the description's own HTML tags render as markup.
                val webdata = "<meta name=viewport content=width=device-width, user-scalable=no>" +
                        "</head><style>body {background-color:${
                            if (darkMode.value) "Black" else "White"
                        }" + ";font-size:${fontSize.value.toInt()}px" + ";letter-spacing:${fontSpace.value.toInt()}px;line-height:${
                            if (fontHeight.value == 0.0f) "normal" else fontHeight.value.toInt()
                        }px;font-family:${fontFamily.value}" + ";color:${if (darkMode.value) "White" else "Black"}" + ";</style>" + "<body><p><b> ${questDetailByQID.questionName}</b></p> <p> ${questDetailByQID.questionDescription} </p></body>"
                // The factory configures a WebView once. The update lambda runs on later
                // recompositions and reloads webdata, so new styling reaches the page that is
                // already there.
                AndroidView(modifier = Modifier.background(if (darkMode.value) Color.Black else Color.White),
                    factory = { context ->
                        WebView(context).apply {
                            println("jgfhkjh")
                            // Wrap-content height lets the page's own height set the view size
                            // inside the weighted column.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of passing it to another app.
                            this.webViewClient = WebViewClient()
                            settings.standardFontFamily = "Times New Roman"
                            // A fixed 100 percent text zoom means the system font scale does not
                            // resize the page, so the size comes only from the CSS font-size.
                            settings.textZoom = 100
                            settings.javaScriptEnabled = true
                            isVerticalScrollBarEnabled = false
                            isHorizontalScrollBarEnabled = false
                            settings.defaultTextEncodingName = "UTF-8"
                            // A transparent view background lets the Compose background behind it
                            // show through while the page loads.
                            setBackgroundColor(Color.Transparent.toArgb())
                            println("webdatas ${webdata}")
                        }
                    },
                    update = {
                        it.loadHtmlContent(
                            webdata
                        )
                    }
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // The banner sits inside the outer column, below the WebView column, so it stays
                // above the bottom padding reserved for the bar.
                BottomBannerAds()
            }
        }
    }
}

/**
 * Lays out one icon button per resource id in questDetailBottomItem. The action depends only on
 * the position: 0 previous, 1 share, 2 favourite, 3 read, and any later index next. The list must
 * follow that order for each icon to match its action.
 */
@Composable
fun QuestionDetailBottomBar(
    questDetailBottomItem: List<Int>,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    questDetailByQID: questionpage,
    alertMsg: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .shadow(5.dp)
            .fillMaxWidth()
            .background(if (darkMode.value) Color.DarkGray else Color(0XFFF1F1F1))
            .height(80.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Every icon is drawn on a white tile, whatever the dark-mode setting.
            questDetailBottomItem.forEachIndexed { index, icon ->
                Box(
                    modifier = Modifier
                        .shadow(5.dp, RoundedCornerShape(5.dp))
                        .width(55.dp)
                        .height(50.dp)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Image(painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(25.dp)
                            .noRippleClickable {
                                // Previous only goes down while selectedId is at least 1, so
                                // pressing it on the first question does nothing and does not
                                // count toward an ad.
                                if (index == 0) {
                                    // previous question
                                    if (selectedId.value >= 1) {
                                        println("selcetedId ${selectedId.value}")
                                        selectedId.value = selectedId.value - 1

                                        // The counter is shared with the next button. If
                                        // InterstitialAdFixedCount were 3, steps one to three
                                        // would raise it to 3, the fourth to 4, which passes the
                                        // limit, resets it to 0 and loads an interstitial.
                                        AdsCommon.interstitialAdCount =
                                            AdsCommon.interstitialAdCount + 1
                                        if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
                                            AdsCommon.interstitialAdCount = 0
                                            loadInterstitialAd()
                                        }
                                    }
                                } else if (index == 1) {

                                    // share a preview of the question
                                    ClickHelper.getInstance().clickOnce {
                                        val sharingIntent =
                                            Intent(
                                                Intent.ACTION_SEND
                                            )
                                        val questionName = questDetailByQID.questionName
                                        // The excerpt is the description's plain text with tags
                                        // stripped by Jsoup. Text of 200 characters or fewer is
                                        // cut to its first half, longer text to its first 200
                                        // characters. For example, 150 characters gives 75 and 500
                                        // gives 200. Empty text gives an empty excerpt, because
                                        // substring(0, 0) is valid.
                                        val excerpt = Jsoup.parse(questDetailByQID.questionDescription).body().text()
                                            .substring(
                                                0, if (Jsoup.parse(questDetailByQID.questionDescription).body().text().length <= 200)
                                                    Jsoup.parse(questDetailByQID.questionDescription)
                                                        .body().text().length / 2
                                                else 200
                                            )
                                        // The shared message is the question name, a blank line,
                                        // the excerpt, dots, the app's share string resource, and
                                        // the store link.
                                        sharingIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            "$questionName" + "\n\n " + "$excerpt" + "......." + activity.resources.getString(
                                                R.string.sharemessage
                                            ) + "  " + "https://play.google.com/store/apps/details?id=com.velrovan.programsinc"
                                        )
                                        sharingIntent.type = "text/plain"
                                        // A null title leaves the chooser with the system's
                                        // default heading.
                                        val chooser = Intent.createChooser(
                                            sharingIntent,
                                            null
                                        )
                                        activity.startActivity(chooser)
                                    }

                                } else if (index == 2) {
                                    // The branch follows the current starCheck state rather than
                                    // reading the database first.
                                    if (starCheck.value) {
                                        questionCATDbVmObj.update_favourite(
                                            questDetailByQID.questionId,
                                            false,
                                            System.currentTimeMillis()
                                        )
                                        // Reading the flag back from the database, instead of
                                        // simply inverting it, keeps the star tint in line with
                                        // what was actually stored.
                                        starCheck.value =
                                            questionCATDbVmObj.favouriteCheck(
                                                questDetailByQID.questionId
                                            )
                                        // Removing uses a short toast, while adding raises the
                                        // shared alert below.
                                        Toast.makeText(
                                            activity,
                                            "Removed from favourite",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        questionCATDbVmObj.update_favourite(
                                            questDetailByQID.questionId,
                                            true,
                                            System.currentTimeMillis()
                                        )
                                        starCheck.value =
                                            questionCATDbVmObj.favouriteCheck(
                                                questDetailByQID.questionId
                                            )
                                        // The message is set before alertMsg flips, so it is
                                        // already in place when the alert is shown.
                                        Utils.alertMSG = "Added to Favourite"
                                        // Ad flags are cleared before the alert is raised, so no
                                        // banner view is left over from an earlier alert.
                                        AdsCommon.adsVisible = false
                                        AdsCommon.alertBannerAdsView = null
                                        alertMsg.value = true
                                    }
                                } else if (index == 3) {
                                    // The mark-as-read toggle follows the same update-then-reload
                                    // pattern as the favourite button, using the read flag in
                                    // place of the favourite flag.
                                    if (tickCheck.value) {
                                        questionCATDbVmObj.update_markasread(
                                            questDetailByQID.questionId,
                                            false,
                                            System.currentTimeMillis()
                                        )
                                        tickCheck.value =
                                            questionCATDbVmObj.markasreadCheck(
                                                questDetailByQID.questionId
                                            )
                                        // Unmarking uses a toast, while marking raises the shared
                                        // alert below.
                                        Toast.makeText(
                                            activity,
                                            "Marked as Unread",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        questionCATDbVmObj.update_markasread(
                                            questDetailByQID.questionId,
                                            true,
                                            System.currentTimeMillis()
                                        )

                                        // The tick state is reloaded from the database. The icon
                                        // tint does not depend on it, so only the caller sees the
                                        // change.
                                        tickCheck.value =
                                            questionCATDbVmObj.markasreadCheck(
                                                questDetailByQID.questionId
                                            )
                                        Utils.alertMSG = "Marked as Read"
                                        AdsCommon.adsVisible = false
                                        AdsCommon.alertBannerAdsView = null
                                        // Setting the caller's state is the last step, after the
                                        // message and ad flags are ready.
                                        alertMsg.value = true
                                    }

                                } else {
                                    // next question
                                    if ((selectedId.value >= 0) && (questionIdList.size > (selectedId.value + 1)) && (questionIdList.size != (selectedId.value + 1))) {
                                        // Next moves only when a later id exists. With 5 ids,
                                        // selectedId 3 becomes 4, but at 4 the size check (5 > 5)
                                        // fails and nothing happens, not even a change to the ad
                                        // counter.
                                        selectedId.value = selectedId.value + 1
                                        // Counts toward the same interstitial threshold as the
                                        // previous button.
                                        AdsCommon.interstitialAdCount =
                                            AdsCommon.interstitialAdCount + 1
                                        if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
                                            AdsCommon.interstitialAdCount = 0
                                            loadInterstitialAd()
                                        }
                                    }
                                }
                            },
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(
                            if (index == 2 && starCheck.value == true) goldColor else Color.Black
                        ),

                        )
                }
            }
        }
    }
}
