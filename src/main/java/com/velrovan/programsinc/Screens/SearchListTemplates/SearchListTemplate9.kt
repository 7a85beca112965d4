/*
 * Renders the shared searchResponse results as a scrolling list of cards. Each card shows a
 * question title and an arrow that opens the card to reveal the HTML description in a WebView,
 * above a row of share, favourite and mark-as-read buttons. Two pieces of state held for the whole
 * list track which card is open, so at most one card is open at a time. Favourite and read flags
 * are read from and written to Utils.questionCATDbVmObj, and the star and tick drawables follow
 * those flags through keyed remember blocks. Adding a favourite or marking as read sets
 * Utils.alertMSG and then raises the caller's alertMsg flag, while removals show a Toast instead;
 * an empty result list shows a not-found screen in place of the list.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.velrovan.programsinc.Screens.loadHtmlContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import org.jsoup.Jsoup

/**
 * searchResponse must be non-null when this is composed, since every access uses !! and would
 * throw otherwise. The alertMsg state belongs to the caller and is only ever set to true here.
 */
@Composable
fun SearchListTemplate9(alertMsg: MutableState<Boolean>){
        // Index of the card whose arrow was last tapped. The starting value of -1 matches no item
        // index, so no card starts open.
        val expandIndex = remember { mutableStateOf(-1) }
        // Whether the card at expandIndex is open. A card counts as open only when this is true
        // and expandIndex equals its index, which is the same test used for the arrow icon and the
        // AnimatedVisibility below.
        val expand = remember { mutableStateOf(false) }
        // With zero results the list is skipped and the else branch draws the not-found screen.
        if (searchResponse!!.data.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
        ) {
            // One card per result, addressed by position. Every lookup below reads
            // searchResponse!!.data[index] again rather than keeping a reference to the item.
            items(searchResponse!!.data.size) { index ->
                Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .shadow(5.dp, RectangleShape),
                    shape = RectangleShape,
                    colors = CardDefaults.cardColors(
                        if (index % 2 == 0) {
                            // Even rows use the theme colour in light mode and DarkGray in dark
                            // mode, and odd rows use plain white or black, giving alternating
                            // stripes. themeColor.value goes through parseColor, which throws
                            // IllegalArgumentException for a string it cannot read as a colour.
                            if (darkMode.value) Color.DarkGray else Color(
                                android.graphics.Color.parseColor(
                                    themeColor.value
                                )
                            )
                        } else if (darkMode.value) Color.Black else Color.White
                    )
                ) {

                    // Q1levelmodifer- q name icons
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // title
                        Text(
                            text = searchResponse!!.data[index].question_name,
                            modifier = Modifier
                                .padding(15.dp)
                                .weight(2f),
                            color = if (darkMode.value) Color.White else Color.Black,
                            fontSize = 18.getScaledSp(),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            lineHeight = 25.getScaledSp()
                        )
                        // down up arrow
                        Icon(
                            imageVector =
                            if (expandIndex.value == index && expand.value)
                                Icons.Default.KeyboardArrowUp
                            else Icons.Default.KeyboardArrowDown,
                            contentDescription = "",
                            tint = if (darkMode.value) Color.White else Color.Black,
                            modifier = Modifier
                                .padding(15.dp)
                                .size(25.dp)
                                .weight(0.5f)
                                .noRippleClickable {
                                    // Tapping the arrow of the current card toggles it shut or
                                    // back open. Tapping another card's arrow moves expandIndex
                                    // there and forces expand to true, which also hides the
                                    // previous card. Example: card 2 is open and the user taps
                                    // card 5, giving expandIndex 5 and expand true, so card 2
                                    // collapses and card 5 opens.
                                    if (expandIndex.value == index) {
                                        expand.value = !expand.value
                                    } else {
                                        expandIndex.value = index
                                        expand.value = true
                                    }
                                }
                        )

                    }


                    // The content here is only composed while the card is open, so the remembered
                    // state below is created fresh each time the card is opened and dropped when
                    // it closes.
                    AnimatedVisibility(visible = expandIndex.value == index && expand.value) {

// fav mark as read

                        val favouriteCheck = remember ( selectedId.value){
                            // Reads the stored favourite flag for this question. The block is
                            // keyed on selectedId.value, so a change of that id re-reads the flag
                            // from the database.
                            mutableStateOf(Utils.questionCATDbVmObj.favouriteCheck(searchResponse!!.data[index].question_id))
                        }

                        val markasreadCheck = remember ( selectedId.value){
                            // The same read for the mark-as-read flag, with the same key.
                            mutableStateOf(Utils.questionCATDbVmObj.markasreadCheck(searchResponse!!.data[index].question_id))
                        }


                        // Keyed on the flag, so the star drawable switches as soon as favouriteCheck
                        // changes.
                        val favourite = remember(favouriteCheck.value) {
                            mutableStateOf(
                                if (favouriteCheck.value == false) R.drawable.staroutlined else R.drawable.starfilled
                            )
                        }

                        // Outline tick when the question is not marked read, filled tick when it
                        // is. The block is rekeyed on the flag, so the icon changes as soon as a
                        // toggle re-reads it.
                        val markasread = remember(markasreadCheck.value) {
                            mutableStateOf(
                                if (markasreadCheck.value == false) R.drawable.circletickoutline else R.drawable.circletick
                            )
                        }


                        // Order matters: the click handler and the tint below treat position 0 as
                        // share, 1 as favourite and 2 as mark as read.
                        val rows = listOf(
                            R.drawable.share,
                            favourite.value,
                            markasread.value,

                            )

                        // The four text settings are read from shared preferences once, when the
                        // open content is composed. These remember blocks have no key, so a
                        // settings change shows only after the card is closed and opened again.
                        val fontSize = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,
                            Utils.font_size).toFloat()) }

                        val fontHeight = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,
                            Utils.font_height).toFloat()) }

                        val fontSpace = remember { mutableStateOf(Utils.sharedhelper.getInt(
                            Utils.activity,
                            Utils.font_space).toFloat()) }

                        val fontStyle = remember { mutableStateOf(Utils.sharedhelper.getString(
                            Utils.activity,
                            Utils.font_family)) }

                        // CSS colour keywords for the page background and text, following dark
                        // mode so the page matches the surrounding card.
                        val bgcolor = if(darkMode.value) "Black" else "White"

                        val textSize = fontSize.value.toInt()

                        val letterSpacing =fontSpace.value.toInt()

                        // A stored height of 0 gives the word normal. Any other value is truncated
                        // to an integer, so 24.0 becomes 24.
                        val letterHeight = if(fontHeight.value == 0F)"normal" else fontHeight.value.toInt()

                        val typeStyle = fontStyle.value

                        val webViewTextColor = if(darkMode.value) "White" else "Black"
                        // Inlines the settings into a CSS body rule wrapped around the question's
                        // HTML description. Example: size 16, spacing 1, height 24 and dark mode
                        // give
                        // background-color:Black;font-size:16px;letter-spacing:1px;line-height:24px;color:White.
                        val htmlData = "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body {background-color:${bgcolor};font-size:${textSize}px;letter-spacing:${letterSpacing}px;line-height:${letterHeight}px;font-family:${typeStyle};color:${webViewTextColor};</style><body> <p> ${searchResponse!!.data[index].question_description} </p></body>"


                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {

                            // Stacks the description above the action row. The update lambda just
                            // below is remembered per htmlData string, so AndroidView receives a
                            // new lambda only when the generated HTML changes, for instance after
                            // a dark mode switch. That lambda hands the string to loadHtmlContent.
                            Column {
// webviw
                                val data = remember(htmlData) {
                                    { webView: WebView ->
                                        webView.loadHtmlContent(htmlData)
                                    }
                                }

                                // The factory builds the WebView when this content enters
                                // composition. The view fills the width and wraps its height, and
                                // text zoom is fixed at 100 so the page is not scaled by the
                                // system text size. Scroll bars are hidden, and the view
                                // background is transparent so the body colour from the CSS shows
                                // through.
                                AndroidView(
                                    factory = { context ->
                                        val webView = WebView(context)
                                        webView.layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        webView.webViewClient = WebViewClient()
                                        webView.settings.standardFontFamily = "Times New Roman"
                                        webView.settings.textZoom = 100
                                        webView.settings.javaScriptEnabled = true
                                        webView.isVerticalScrollBarEnabled = false
                                        webView.isHorizontalScrollBarEnabled = false
                                        webView.settings.defaultTextEncodingName = "UTF-8"

                                        webView.setBackgroundColor(Color.Transparent.toArgb()) // Optional, to make the background transparent
                                        webView
                                    },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    update = data
                                )
// row share fav mark as read
                                Row(

                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(80.dp)
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    // Icons are 38dp on tablets and 30dp otherwise. The favourite
                                    // icon is tinted staryellow, the read icon starblue, and the
                                    // share icon white or black by mode.
                                    rows.forEachIndexed { i, id ->
                                        Image(
                                            painter = painterResource(id = id),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(if (Utils.isTabDevice(Utils.activity)) 38.dp else 30.dp)
                                                .noRippleClickable {
                                                    if (i == 0) {
                                                        // Share path: builds a plain-text ACTION_SEND intent
                                                        // and opens the system chooser, with all of that
                                                        // work passed to ClickHelper.instance.clickOnce.
                                                        ClickHelper.instance.clickOnce {
                                                            val sendIntent: Intent = Intent().apply {
                                                                action = Intent.ACTION_SEND

                                                                val title =
                                                                    searchResponse!!.data[index].question_name
                                                                // Jsoup drops the tags so only the visible text of
                                                                // the description is shared. Under the rule below,
                                                                // 500 characters of text give characters 0 to 199,
                                                                // and 120 characters give characters 0 to 59.
                                                                val data1 = Jsoup.parse(
                                                                searchResponse!!.data[index].question_description).body().text()
                                                                // The share excerpt is the plain text of the HTML
                                                                // description. If that text is over 200 characters,
                                                                // the first 200 are used. Otherwise its first half is.
                                                                val finaldata = if(Jsoup.parse(
                                                                        searchResponse!!.data[index].question_description).body().text().length > 200) data1.substring(0,200) else data1.substring(0, Jsoup.parse(
                                                                        searchResponse!!.data[index].question_description).body().text().length/2)

                                                                // The message is laid out as the title, a blank
                                                                // line, the excerpt, seven dots, the sharemessage
                                                                // string, and then the store link.
                                                                val sharecontent= "$title" + "\n\n " +"$finaldata" + "......." + "${Utils.activity.resources.getString(R.string.sharemessage)}" + "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"

                                                                putExtra(Intent.EXTRA_TEXT,sharecontent)
                                                                type = "text/plain"
                                                            }

                                                            // A null title lets the chooser show its default
                                                            // heading.
                                                            val shareIntent = Intent.createChooser(sendIntent, null)
                                                            Utils.activity.startActivity(shareIntent)
                                                        }

                                                    } else if (i == 1) {
                                                        // Toggle: writes the opposite of the current flag
                                                        // with the current time in milliseconds. It then
                                                        // re-reads the flag from the database instead of
                                                        // flipping it locally, so the icon follows what was
                                                        // stored.
                                                        if (favouriteCheck.value) {
                                                            Utils.questionCATDbVmObj.update_favourite(
                                                                searchResponse!!.data[index].question_id,
                                                                false,
                                                                System.currentTimeMillis()
                                                            )

                                                            // Assigning the re-read flag rekeys favourite above,
                                                            // which swaps the star drawable.
                                                            favouriteCheck.value =
                                                                Utils.questionCATDbVmObj.favouriteCheck(
                                                                    searchResponse!!.data[index].question_id
                                                                )
                                                            // Removing a favourite only gives a short Toast; the
                                                            // caller's alert is used for adds.
                                                            Toast.makeText(
                                                                Utils.activity,
                                                                "Removed from favourite",
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        } else {
                                                            Utils.questionCATDbVmObj.update_favourite(
                                                                searchResponse!!.data[index].question_id,
                                                                true,
                                                                System.currentTimeMillis()
                                                            )

                                                            favouriteCheck.value =
                                                                Utils.questionCATDbVmObj.favouriteCheck(
                                                                    searchResponse!!.data[index].question_id
                                                                )

                                                            // alertMSG is set before alertMsg turns true, so the
                                                            // message text is already in place when the caller's
                                                            // alert reacts. The two AdsCommon fields are reset
                                                            // just before that.
                                                            Utils.alertMSG = "Added to Favourite"
                                                            AdsCommon.adsVisible = false
                                                            AdsCommon.alertBannerAdsView = null
                                                            alertMsg.value = true

                                                        }

                                                    } else {
                                                        // Same pattern as the favourite toggle, applied to
                                                        // the mark-as-read flag and the tick drawable.
                                                        if (markasreadCheck.value) {
                                                            Utils.questionCATDbVmObj.update_markasread(
                                                                searchResponse!!.data[index].question_id,
                                                                false,
                                                                System.currentTimeMillis()
                                                            )

                                                            markasreadCheck.value =
                                                                Utils.questionCATDbVmObj.markasreadCheck(
                                                                    searchResponse!!.data[index].question_id
                                                                )

                                                            // Unmarking shows a Toast, while marking as read
                                                            // uses the caller's alert below.
                                                            Toast.makeText(
                                                                Utils.activity,
                                                                "Marked as Unread",
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        } else {

                                                            Utils.questionCATDbVmObj.update_markasread(
                                                                searchResponse!!.data[index].question_id,
                                                                true,
                                                                System.currentTimeMillis()
                                                            )

                                                            markasreadCheck.value =
                                                                Utils.questionCATDbVmObj.markasreadCheck(
                                                                    searchResponse!!.data[index].question_id
                                                                )

                                                            // Same order as the favourite add: the message is
                                                            // set first, then the ad fields are reset, then the
                                                            // flag that shows the alert is raised.
                                                            Utils.alertMSG = "Marked as Read"
                                                            AdsCommon.adsVisible = false
                                                            AdsCommon.alertBannerAdsView = null
                                                            alertMsg.value = true
                                                        }

                                                    }

                                                },
                                            alignment = Alignment.Center,
                                            colorFilter = if (i == 1)
                                                ColorFilter.tint(staryellow)
                                            else if (i == 2)
                                                ColorFilter.tint(starblue)
                                            else ColorFilter.tint(if (darkMode.value) Color.White else Color.Black)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {

            // Shown when data is empty: an image and a message centred on the mode's background
            // colour.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tablets get a 300dp image, a 16dp gap and 26-size text. Phones get 120dp, 10dp
                // and 18.
                Image(
                    painter = painterResource(id = R.drawable.searchnotfound),
                    contentDescription = "",
                    modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp)
                )
                Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))
                Text(
                    text = stringResource(R.string.nodata),
                    color = if (darkMode.value) Color.White else Color.Black,
                    fontSize = if (Utils.isTabDevice(Utils.activity)) 26.getScaledSp() else 18.getScaledSp()
                )

            }
    }
}
