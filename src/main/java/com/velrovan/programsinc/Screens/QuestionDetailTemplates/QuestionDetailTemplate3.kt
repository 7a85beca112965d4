/*
 * Renders one question as styled HTML in a WebView above a banner ad, plus a bottom bar of five
 * actions: previous, mark as read, favourite, share and next. Both composables share global state:
 * selectedId indexes into questionIdList, darkMode and themeColor pick the colours, and AdsCommon
 * counts navigations for interstitial ads. The bar's Previous and Next buttons only change
 * selectedId; the questionpage each composable shows is supplied by its caller. The read and
 * favourite buttons write through Utils.questionCATDbVmObj and read the stored value back into the
 * states the caller passed in.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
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
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.goldColor

import org.jsoup.Jsoup

/**
 * Shows the passed question's name in bold and its description below it, both in one WebView, with
 * the ad banner underneath.
 */
@Composable
fun QuestionDetailTemplate3(
    questDetailByQID: questionpage
) {
    // These text settings come from shared preferences. Because remember has no keys, they are
    // read only when this composable first enters the composition, so later changes in settings
    // appear only after it is recreated.
    val fontSize = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_size).toFloat()) }

    val fontHeight = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_height).toFloat()) }

    val fontSpace = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_space).toFloat()) }

    val fontFamilySelect = remember { mutableStateOf(Utils.sharedhelper.getString(Utils.activity, Utils.font_family)) }

    // Guards against a selectedId past the end of questionIdList, for example an index of 5 with 5
    // ids; in that case nothing at all is drawn.
    if (questionIdList.size > selectedId.value) {
        // The top and bottom padding leave room for the app bar above and the bottom action bar
        // below.
        Column(
            Modifier.fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(top = 65.dp, bottom = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 9f makes the WebView area take all the height that the banner box below does
            // not use.
            Column(modifier = Modifier
                .weight(9f)
                .fillMaxSize()
            ) {


                // These are CSS colour names put into the style block, so the page colours follow
                // darkMode on every recomposition.
                val backgroundColorMode = if (darkMode.value)   "Black" else "White"
                val textColor = if (darkMode.value)   "White" else "Black"


                // HTML content
                val htmlContent = "<meta name=viewport content=width=device-width, user-scalable=no></head><style>" +
                            "body {" +
                            "background-color:" + "${backgroundColorMode}" + ";" +
                            "font-size:" + "${fontSize.value.toInt()}" + "px;" +
                            "letter-spacing:" + "${fontSpace.value.toInt()}" + "px;" +
                            "line-height:" + "${(if (fontHeight.value == 0f) "normal" else fontHeight.value.toInt())}" + "px;" +
                            "font-family:" + "${fontFamilySelect.value}" + ";" +
                            "color:"+"${textColor}" + ";" +
                            "</style>" +
                            "<body>" +
                            "<p><b> " + questDetailByQID.questionName + "</b></p> " +
                            "<p> " + questDetailByQID.questionDescription + " " + "</p>" +
                            "</body>"


                    // The factory builds the WebView only once. The update block runs on
                    // recomposition, so a new question or a change of dark mode pushes fresh HTML
                    // into the same view instead of creating a new one.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                println("jgfhkjh")
                                // WRAP_CONTENT height lets the view size itself to the loaded
                                // page.
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // A plain WebViewClient keeps page navigation inside this view
                                // instead of handing it to an external browser.
                                webViewClient = WebViewClient()
                                settings.standardFontFamily = "Times New Roman"
                                // Fixing textZoom at 100 stops the system font scale from changing
                                // the size of the text, so the stored font-size preference alone
                                // decides it.
                                settings.textZoom = 100
                                settings.javaScriptEnabled = true
                                isVerticalScrollBarEnabled = false
                                isHorizontalScrollBarEnabled = false
                                settings.defaultTextEncodingName = "UTF-8"
                                // A transparent view lets the Compose background colour show
                                // behind the page.
                                setBackgroundColor(Color.Transparent.toArgb()) // Set the background color to transparent
                                println("webdatas " + htmlContent)
                            }
                        },
                        update = {
                            it.loadHtmlContent(htmlContent)
                        },
                        modifier = Modifier
                            .background(if (darkMode.value) Color.Black else Color.White)
                    )
            }


            Box(
                Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                BottomBannerAds()
            }
        }
    }
}

/**
 * Draws the action bar. Each index of questDetailBottomItem supplies both the icon drawable and
 * its label from bottomStringItem1, so the list must have at most five entries. Position decides
 * the action: 0 previous, 1 read, 2 favourite, 3 share, and any later index next.
 */
@Composable
fun QuestionDetailBottomBar1(
    questDetailBottomItem: List<Int>,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    questDetailByQID: questionpage,
    alertMsg: MutableState<Boolean>
) {

    val bottomStringItem1 =
        listOf("Previous", "Mark as Read", "Favourite", "Share", "Next")

    // parseColor throws IllegalArgumentException if themeColor does not hold a colour string it
    // can parse; in dark mode themeColor is not read.
    Box(
        Modifier
            .shadow(5.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(
                if (darkMode.value) Color.DarkGray else Color(
                    android.graphics.Color.parseColor(
                        themeColor.value
                    )
                )
            ), contentAlignment = Alignment.Center
    ) {

        Row(
            Modifier
                .fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (i in questDetailBottomItem.indices) {
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Box(
                        Modifier
                            .width(55.dp)
                            .height(55.dp)
                            .padding(3.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color.White), contentAlignment = Alignment.Center
                    ) {

                        Image(
                            painterResource(id = questDetailBottomItem[i]), contentDescription = "",
                            modifier = Modifier
                                .size(25.dp)
                                .noRippleClickable {

                                    // Previous stops at index 0, because moving further would take
                                    // selectedId below the start of the list.
                                    if (i == 0) {
                                        if (selectedId.value >= 1) {
                                            println("selcetedId " + selectedId.value)
                                            // Each move counts towards an interstitial ad. For
                                            // example, with a fixed count of 3, the fourth move
                                            // makes the count 4, which is over the limit, so the
                                            // count is reset to 0 and an ad is loaded.
                                            selectedId.value--


                                            AdsCommon.interstitialAdCount++
                                            if(AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount){
                                                AdsCommon.interstitialAdCount = 0
                                                loadInterstitialAd()
                                            }

                                        }
                                    } else if (i == 1) {
                                        // The read flag is toggled based on the current icon
                                        // state. After the write, the state is read back from the
                                        // database rather than flipped locally, so the icon
                                        // matches what was stored.
                                        if (tickCheck.value) {
                                            Utils.questionCATDbVmObj.update_markasread(
                                                questDetailByQID.questionId, false,
                                                System.currentTimeMillis()
                                            )
                                            tickCheck.value = Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)


                                            // Un-marking gives only a short toast, while marking
                                            // raises the caller's alert dialog state instead.
                                            Toast.makeText(Utils.activity, "Marked as Unread", Toast.LENGTH_SHORT).show()

                                        } else {
                                            Utils.questionCATDbVmObj.update_markasread(
                                                questDetailByQID.questionId, true,
                                                System.currentTimeMillis()
                                            )
                                            tickCheck.value = Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)

                                            // The message is placed in Utils before alertMsg is
                                            // set, so the dialog shown by the caller has text
                                            // ready. The ad flags are cleared so the dialog starts
                                            // without a banner.
                                            Utils.alertMSG = "Marked as Read"
                                            AdsCommon.adsVisible = false
                                            AdsCommon.alertBannerAdsView = null
                                            alertMsg.value = true


                                        }

                                    } else if (i == 2) {
                                        // This follows the same toggle, write and read-back
                                        // pattern as the read button, and uses the favourite
                                        // columns.
                                        if (starCheck.value) {
                                            Utils.questionCATDbVmObj.update_favourite(
                                                questDetailByQID.questionId, false,
                                                System.currentTimeMillis()
                                            )
                                            starCheck.value = Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                                            Toast.makeText(Utils.activity, "Removed from favourite", Toast.LENGTH_SHORT).show()

                                        } else {
                                            Utils.questionCATDbVmObj.update_favourite(
                                                questDetailByQID.questionId, true,
                                                System.currentTimeMillis()
                                            )
                                            starCheck.value = Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                                            Utils.alertMSG = "Added to Favourite"
                                            AdsCommon.adsVisible = false
                                            AdsCommon.alertBannerAdsView = null
                                            alertMsg.value = true

                                        }

                                    } else if (i == 3) {
                                        // The share intent is built and started inside
                                        // ClickHelper's clickOnce block.
                                        ClickHelper.getInstance().clickOnce {
                                            val intent = Intent()
                                            intent.action = Intent.ACTION_SEND
                                            // Shared text is the title plus a shortened plain-text description
                                            val shortDescription = Jsoup.parse(questDetailByQID.questionDescription).body()
                                                .text().substring(
                                                    0,
                                                    if (Jsoup.parse(questDetailByQID.questionDescription)
                                                            .body()
                                                            .text().length <= 200
                                                    ) {
                                                        Jsoup.parse(questDetailByQID.questionDescription)
                                                            .body().text().length / 2
                                                    } else {
                                                        200
                                                    }
                                                )
                                            // The shared text is the question name, a blank line,
                                            // the shortened description with an ellipsis, and then
                                            // the app's share message and its store link.
                                            intent.putExtra(
                                                Intent.EXTRA_TEXT,
                                                questDetailByQID.questionName + "\n\n " + shortDescription + "......." +
                                                        (Utils.activity).resources.getString(R.string.sharemessage) +
                                                        "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"
                                            )
                                            intent.type = "text/plain"
                                            // createChooser with a null title lets the user pick
                                            // the target app through the system chooser.
                                            val shareIntent = Intent.createChooser(intent, null)
                                            Utils.activity.startActivity(shareIntent)
                                        }
                                    } else {
                                        // Next moves only when selectedId + 1 is still a valid
                                        // index. For example, with 5 ids, index 3 can move to 4,
                                        // but index 4 stays where it is.
                                        if (selectedId.value >= 0 && questionIdList.size > selectedId.value + 1 && questionIdList.size != selectedId.value + 1) {
                                            selectedId.value++
                                            AdsCommon.interstitialAdCount++
                                            if(AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount){
                                                AdsCommon.interstitialAdCount = 0
                                                loadInterstitialAd()
                                            }
                                        }
                                    }
                                },
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                if (i == 2 && starCheck.value) goldColor else Color.Black
                            )
                        )
                    }

                    // The label is taken from the same index as the icon, so a
                    // questDetailBottomItem list longer than the five labels would throw
                    // IndexOutOfBoundsException here.
                    Text(
                        bottomStringItem1[i],
                        color = Color.White,
                        fontSize = getScaledSp(10),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )

                }


            }


        }


    }
}
