/*
 * Builds a collapsible list of the questions in the current category, read from
 * Utils.questionCATDbVmObj using Utils.category_id, or a "no data" placeholder when that category
 * has none. Two pieces of remembered state, expandIndex and expand, decide which single card is
 * open. An open card renders the question's HTML description in a WebView, styled from the saved
 * font preferences and the dark mode flag. Below it sit share, favourite and mark-as-read buttons.
 * The favourite and read buttons write to the database, re-read the flag, and report either with a
 * Toast or by filling Utils.alertMSG and setting the caller's alertMsg state to true.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import com.velrovan.programsinc.Screens.loadHtmlContent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import org.jsoup.Jsoup

/**
 * The lint suppression only silences an indentation warning and has no effect at runtime; alertMsg
 * is owned by the caller, and this composable only ever sets it to true so the caller can show its
 * alert.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun QuestionListTemplate9(alertMsg: MutableState<Boolean>) {



    // Index of the card whose arrow was tapped last, with -1 meaning none; a card is open only
    // when this matches its index and expand is true, so at most one card is open at a time.
    val expandIndex = remember {
        mutableStateOf(-1)
    }
    // Open or closed flag for the card at expandIndex; it stays paired with expandIndex so that
    // tapping the same arrow again can close its card without forgetting which card it was.
    val expand = remember {
        mutableStateOf(false)
    }


    // Read directly during composition and not wrapped in remember, so every recomposition of this
    // function queries again for the category held in Utils.category_id at that moment.
    val list: List<questionpage> = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)



    // The top inset is 60dp on tablets and 50dp otherwise, and the bottom inset is a fixed 100dp,
    // which leaves room above and below the list.
    Box(
        modifier = Modifier
            .padding(

                top = if (Utils.isTabDevice(Utils.activity)) {
                    60.dp

                } else {
                    50.dp

                },
                bottom = 100.dp
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty result skips the LazyColumn entirely and falls through to the placeholder
        // column in the else branch.
        if (list.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (darkMode.value) {
                            Color.Black
                        } else {
                            Color.White

                        }
                    )

            ) {


                // Items are keyed only by position, so index serves three roles: it looks up the
                // question in list, it is compared with expandIndex, and it picks the stripe
                // colour.
                items(list.size) { index ->


                    Card(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .shadow(5.dp, shape = RectangleShape),
                        shape = RectangleShape,
                        colors = CardDefaults
                            .cardColors(
                                containerColor =
                                if (index % 2 == 0) {
                                    // Cards alternate colours: even indexes (0, 2, 4…) use the
                                    // theme colour in light mode or dark grey in dark mode, and
                                    // odd indexes use plain white or black.
                                    if (darkMode.value) {
                                        Color.DarkGray
                                    } else {
                                        // android.graphics.Color.parseColor accepts forms such as
                                        // #RRGGBB or a known colour name and throws
                                        // IllegalArgumentException for anything else, so
                                        // themeColor.value must hold a parseable string.
                                        Color(
                                            android.graphics.Color.parseColor(
                                                themeColor.value
                                            )
                                        )
                                    }
                                } else {
                                    if (darkMode.value) {
                                        Color.Black
                                    } else {
                                        Color.White
                                    }

                                }
                            )

                    ) {




                        // The header row gives the title a weight of 2 against the arrow's 0.5, or
                        // 0.3 on tablets, so the title takes most of the width, for example 2/2.5
                        // = 80% on a phone.
                        Row(

                            modifier = Modifier
                                .fillMaxWidth(),

                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,

                            ) {


                            Text(
                                text = list.get(index).questionName,
                                modifier = Modifier
                                    .padding(15.dp)
                                    .weight(2f),

                                color = if (darkMode.value) {
                                    Color.White
                                } else {
                                    Color.Black
                                },
                                fontSize = getScaledSp(18),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                lineHeight = getScaledSp(25)


                                )


                            // The arrow points up only for the card that is actually open; every
                            // other card, including the last one tapped if it has since been
                            // closed, shows the down arrow.
                            Icon(
                                imageVector = if (expandIndex.value == index && expand.value) {
                                    Icons.Default.KeyboardArrowUp
                                } else {
                                    Icons.Default.KeyboardArrowDown
                                },
                                contentDescription = "",
                                modifier = Modifier

                                    .padding(15.dp)
                                    .size(25.dp)
                                    .weight(if(Utils.isTabDevice(Utils.activity)){0.3f}else{0.5f})
                                    .noRippleClickable {

                                        // Tapping the open card's arrow closes it and tapping it
                                        // again reopens it; tapping another card moves expandIndex
                                        // there and forces it open, which closes the previous card
                                        // in the same step.
                                        if (expandIndex.value == index) {

                                            expand.value = !expand.value


                                        } else {

                                            expandIndex.value = index
                                            expand.value = true

                                        }

                                    },
                                tint = if (darkMode.value) {
                                    Color.White
                                } else {
                                    Color.Black
                                }
                            )
                        }

                        // The body is composed only while its card is open, so every remember
                        // below starts over each time the card is opened and re-reads the database
                        // and the preferences.
                        AnimatedVisibility(visible = expandIndex.value == index && expand.value) {


                            // The favourite flag is loaded once per opening and reloaded whenever
                            // selectedId changes; the click handler below overwrites it after each
                            // database write so the icon follows at once.
                            val favouriteCheck =
                                remember(selectedId.value) {
                                    mutableStateOf(

                                        Utils.questionCATDbVmObj.favouriteCheck(
                                            list.get(
                                                index
                                            ).questionId
                                        )

                                    )

                                }

                            // The read flag follows the same pattern as the favourite flag: it is
                            // keyed on selectedId and refreshed by the click handler after every
                            // update_markasread call.
                            val markasreadCheck =
                                remember(selectedId.value) {
                                    mutableStateOf(
                                        Utils.questionCATDbVmObj.markasreadCheck(
                                            list.get(
                                                index
                                            ).questionId
                                        )
                                    )
                                }



                            // Keyed on the favourite flag, so writing favouriteCheck.value creates
                            // a new state holding the filled or outlined star, and the icon row
                            // then picks it up on recomposition.
                            val favourite_icon: MutableState<Int> =
                                remember(favouriteCheck.value) {
                                    mutableStateOf(
                                        if (favouriteCheck.value) {
                                            R.drawable.starfilled
                                        } else {
                                            R.drawable.staroutlined
                                        }
                                    )
                                }

                            // Keyed on the read flag in the same way, switching between the filled
                            // and outlined tick drawables.
                            val markasRead_icon: MutableState<Int> =
                                remember(markasreadCheck.value) {
                                    mutableStateOf(
                                        if (markasreadCheck.value) {
                                            R.drawable.circletick
                                        } else {
                                            R.drawable.circletickoutline
                                        }
                                    )
                                }





                            // The order of this list matters: position 0 is share, 1 is favourite
                            // and 2 is mark-as-read, and both the click handler and the tint below
                            // branch on that position.
                            var iconlist = listOf(

                                R.drawable.share,
                                favourite_icon.value,
                                markasRead_icon.value
                            )



                            // The font size, line height, letter spacing and font family come from
                            // shared preferences only when the card opens, because these remembers
                            // have no keys; a preference changed while the card is open shows up
                            // only after it is reopened.
                            val selectedFontsize = remember {
                                mutableStateOf(
                                    Utils.sharedhelper.getInt(
                                        Utils.activity,
                                        Utils.font_size
                                    ).toFloat()
                                )
                            }

                            val selectedLineHeight = remember {
                                mutableStateOf(
                                    Utils.sharedhelper.getInt(
                                        Utils.activity,
                                        Utils.font_height
                                    ).toFloat()
                                )
                            }

                            val selectedSpace = remember {
                                mutableStateOf(
                                    Utils.sharedhelper.getInt(Utils.activity, Utils.font_space)
                                        .toFloat()
                                )
                            }


                            val selectedFont =
                                remember {
                                    mutableStateOf(
                                        Utils.sharedhelper.getString(Utils.activity, Utils.font_family)
                                    )
                                }




                            // The page background and text colours are CSS colour names chosen
                            // from darkMode, and they are swapped against each other so the text
                            // always contrasts with the background.
                            val mColor_set = if (darkMode.value) "Black" else "White"
                            val mSize = selectedFontsize.value.toInt()
                            val mSpace = selectedSpace.value.toInt()
                            // A stored line height of 0 selects the word normal instead of a
                            // number, so mHeight holds either a String or an Int and is only ever
                            // used by string concatenation.
                            val mHeight =
                                if (selectedLineHeight.value == 0.0f) "normal" else selectedLineHeight.value.toInt()
                            val mFontset = selectedFont.value
                            val mColor = if (darkMode.value) "White" else "Black"

                            // Assembles the page the WebView shows: a viewport meta tag, a body
                            // style built from the values above, and the raw question description
                            // inside a paragraph; for example, a size of 16 and a spacing of 1
                            // produce font-size:16px;letter-spacing:1px.
                            val mText =
                                "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body " +
                                        "{background-color:" + (mColor_set) + ";" +
                                    "font-size:" + (mSize) + "px;letter-spacing:" + (mSpace) + "px;line-height:" + (mHeight) + "px;font-family:" + (mFontset) + ";" +
                                    "color:" + (mColor) + ";</style><body> <p> " +
                                    list.get(index).questionDescription +
                                    " </p></body>"



                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()) {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {

                                    // The factory runs once per card view and fixes settings such
                                    // as textZoom = 100, which keeps the system text scale from
                                    // changing the size given in mText, and a transparent
                                    // background so the surrounding Compose background shows; the
                                    // update block runs after creation and on later recompositions
                                    // and passes the current mText to loadHtmlContent.
                                    AndroidView(
                                        factory = {
                                            val wv = WebView(it)
                                            wv.layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            wv.webViewClient = WebViewClient()
                                            wv.settings.standardFontFamily = "Times New Roman"
                                            wv.settings.textZoom = 100
                                            wv.settings.javaScriptEnabled = true
                                            wv.isVerticalScrollBarEnabled = false
                                            wv.isHorizontalScrollBarEnabled = false
                                            wv.settings.defaultTextEncodingName = "UTF-8"
                                            wv.setBackgroundColor(Color.Transparent.toArgb())
                                            wv
                                        },
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(
                                                if (darkMode.value) {
                                                    Color.Black
                                                } else {
                                                    Color.White
                                                }
                                            ),
                                        update = {

                                            it.loadHtmlContent(mText)
                                        }

                                    )


                                    // The action bar is a fixed 80dp tall and spreads the three
                                    // icons evenly; its background follows darkMode so it matches
                                    // the WebView area above it.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(80.dp)
                                            .background(if (darkMode.value) Color.Black else Color.White),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {


                                        // The loop runs over indices rather than values so that i
                                        // can pick both the click behaviour and the tint for each
                                        // of the three icons.
                                        for (i in iconlist.indices) {

                                            Image(
                                                painter = painterResource(id = iconlist[i]),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .size(if (Utils.isTabDevice(Utils.activity)) 38.dp else 30.dp)
                                                    .noRippleClickable {
                                                        // Sharing runs inside ClickHelper's clickOnce
                                                        // callback and builds a plain-text ACTION_SEND
                                                        // intent from the question name and an excerpt of
                                                        // its description.
                                                        if (i == 0) {

                                                            ClickHelper
                                                                .getInstance()
                                                                .clickOnce {
                                                                    val sendIntent = Intent()
                                                                    sendIntent.action =
                                                                        Intent.ACTION_SEND
                                                                    // The description is parsed with Jsoup to strip its
                                                                    // HTML, and the excerpt length is chosen from the
                                                                    // plain text: with 150 characters the first 75 are
                                                                    // taken, with 500 the first 200, and an empty
                                                                    // description gives an empty excerpt.
                                                                    val mSub_string: String =
                                                                        Jsoup.parse(list.get(index).questionDescription)
                                                                            .body()
                                                                            .text()
                                                                            .substring(
                                                                                0,
                                                                                if (Jsoup.parse(list.get(index).questionDescription)
                                                                                        .body()
                                                                                        .text().length <= 200
                                                                                ) {
                                                                                    // The same description is parsed again at this point
                                                                                    // to measure the length, so the excerpt cut and the
                                                                                    // length check both come from the same plain text.
                                                                                    Jsoup.parse(list.get(index).questionDescription)
                                                                                        .body()
                                                                                        .text().length / 2
                                                                                } else {
                                                                                    200
                                                                                }
                                                                            )
                                                                    // The shared text is the question name, a blank
                                                                    // line, the excerpt followed by dots, the
                                                                    // sharemessage string resource, and then the store
                                                                    // listing link.
                                                                    sendIntent.putExtra(
                                                                        Intent.EXTRA_TEXT,
                                                                        list.get(index).questionName + "\n\n" + " " +

                                                                                mSub_string + "......." +
                                                                                Utils.activity.getResources()
                                                                                    .getString(R.string.sharemessage) +
                                                                                "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"
                                                                    )
                                                                    sendIntent.type = "text/plain"
                                                                    // createChooser is given a null title, so the system
                                                                    // chooser shows its default heading; the chooser is
                                                                    // started from Utils.activity and not from the
                                                                    // composable's own context.
                                                                    val shareIntent =
                                                                        Intent.createChooser(
                                                                            sendIntent,
                                                                            null
                                                                        )
                                                                    Utils.activity.startActivity(
                                                                        shareIntent
                                                                    )



                                                                }


                                                        } else if (i == 1) {

                                                            // The current flag decides which way to toggle, and
                                                            // removing a favourite is reported with a short
                                                            // Toast while adding one is reported through the
                                                            // caller's alert.
                                                            if (favouriteCheck.value) {

                                                                Utils.questionCATDbVmObj.update_favourite(
                                                                    questionId = list.get(index).questionId,
                                                                    favorite = false,
                                                                    favoriteCreatedat = System.currentTimeMillis()
                                                                )

                                                                // The flag is read back from the database and not
                                                                // simply set to false, so the icon shows whatever
                                                                // update_favourite actually stored.
                                                                favouriteCheck.value =
                                                                    Utils.questionCATDbVmObj.favouriteCheck(
                                                                        list.get(index).questionId
                                                                    )

                                                                Toast.makeText(
                                                                    Utils.activity,
                                                                    "Removed from favourite",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            } else {

                                                                // The current time is passed as favoriteCreatedat
                                                                // whenever the flag is written, whether it is being
                                                                // set or cleared.
                                                                Utils.questionCATDbVmObj.update_favourite(
                                                                    questionId = list.get(index).questionId,
                                                                    favorite = true,
                                                                    favoriteCreatedat = System.currentTimeMillis()
                                                                )
                                                                favouriteCheck.value =
                                                                    Utils.questionCATDbVmObj.favouriteCheck(
                                                                        list.get(index).questionId
                                                                    )

                                                                // The message and the ad fields are set before
                                                                // alertMsg becomes true, so the alert that the
                                                                // caller draws from that state reads the new text
                                                                // and ad settings.
                                                                Utils.alertMSG = "Added to Favourite"

                                                                // Clears the shared ad visibility flag and the
                                                                // banner view in AdsCommon before the alert is
                                                                // requested; mark-as-read below resets them in the
                                                                // same way.
                                                                AdsCommon.adsVisible = false
                                                                AdsCommon.alertBannerAdsView = null
                                                                alertMsg.value = true
                                                            }
                                                        } else {

                                                            // Mirrors the favourite branch: marking a question
                                                            // as unread shows a Toast, while marking it as read
                                                            // fills Utils.alertMSG and raises the caller's
                                                            // alert.
                                                            if (markasreadCheck.value) {

                                                                Utils.questionCATDbVmObj.update_markasread(
                                                                    questionId = list.get(index).questionId,
                                                                    markasread = false,
                                                                    markasreadCreatedat = System.currentTimeMillis()
                                                                )

                                                                // Re-reading the flag changes the key of
                                                                // markasRead_icon's remember, which swaps the tick
                                                                // drawable in iconlist on the next recomposition.
                                                                markasreadCheck.value =
                                                                    Utils.questionCATDbVmObj.markasreadCheck(
                                                                        list.get(index).questionId
                                                                    )

                                                                Toast.makeText(
                                                                    Utils.activity,
                                                                    "Marked as Unread",
                                                                    Toast.LENGTH_SHORT
                                                                )
                                                                    .show()
                                                            }
                                                            else {

                                                                // Writes the read flag together with the current
                                                                // time in markasreadCreatedat, and the flag is then
                                                                // reloaded from the database.
                                                                Utils.questionCATDbVmObj.update_markasread(
                                                                    questionId = list.get(index).questionId,
                                                                    markasread = true,
                                                                    markasreadCreatedat = System.currentTimeMillis()
                                                                )
                                                                markasreadCheck.value =
                                                                    Utils.questionCATDbVmObj.markasreadCheck(
                                                                        list.get(index).questionId
                                                                    )

                                                                // Gives the shared alert its text before alertMsg is
                                                                // set to true below, in the same order as the
                                                                // favourite branch.
                                                                Utils.alertMSG = "Marked as Read"

                                                                AdsCommon.adsVisible = false
                                                                AdsCommon.alertBannerAdsView = null
                                                                alertMsg.value = true
                                                            }
                                                        }


                                                    },
                                                colorFilter = if (i == 1) {
                                                    // The favourite star is always tinted yellow and the
                                                    // read tick always blue, whatever the mode; only the
                                                    // share icon follows darkMode.
                                                    ColorFilter.tint(staryellow)
                                                } else if (i == 2) {
                                                    ColorFilter.tint(
                                                        starblue
                                                    )
                                                } else {
                                                    ColorFilter.tint(
                                                        if (darkMode.value) {
                                                            Color.White
                                                        } else {
                                                            Color.Black
                                                        }
                                                    )
                                                },
                                                alignment = Alignment.Center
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


            // Placeholder shown when the category has no questions; its background follows
            // darkMode like the list it replaces.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is larger on tablets, 300dp against 120dp, and the spacer below it is
                // 16dp against 10dp.
                Image(
                    painter = painterResource(id = R.drawable.searchnotfound),
                    contentDescription = "",
                    modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp)
                )
                Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))


                // The no-data text is shown at 26 scaled sp on tablets and 18 elsewhere, and its
                // colour contrasts with the column background.
                Text(
                    stringResource(id = R.string.nodata),
                    color = if (darkMode.value) Color.White else Color.Black,
                    fontSize = if (Utils.isTabDevice(Utils.activity)) {
                        getScaledSp(26)
                    } else
                        getScaledSp(18)
                )
            }

        }





    }


}
