/*
 * Renders the detail page for one notification item as a single scrolling item: a header image
 * with parallax, a back arrow, a row of share, favourite and read toggles, and the item's title
 * and description shown as styled HTML in a WebView. Font size, line height, letter spacing and
 * font family are read once from shared preferences and written into the page's CSS. The favourite
 * and read toggles write to the database through Utils.questionCATDbVmObj, then read the stored
 * flag back into starCheck or tickCheck. Turning either one on raises alertMsg, while turning it
 * off shows a Toast.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.API.ApiCalls.catInitial
import com.velrovan.programsinc.API.ApiCalls.catUpdateInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.loadHtmlContent
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import org.jsoup.Jsoup
import org.jsoup.nodes.Entities
import org.jsoup.safety.Safelist

/**
 * Draws the detail screen for notiDetailSelect. starButton and tickButton supply the drawable ids
 * for the toggle icons, starCheck and tickCheck hold the current favourite and read flags,
 * alertMsg is set to true after a toggle is switched on, and darkMODE picks black or white for
 * backgrounds, text and the share icon.
 */
@Composable
fun NotificationDetailTemplate2(
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    tickButton: MutableState<Int>,
    starButton: MutableState<Int>,
    navHostController: NavHostController,
    notiDetailSelect: questionpage,
    darkMODE: MutableState<Boolean>
) {
    // This list is not remembered, so it is rebuilt on every recomposition from the current
    // starButton and tickButton values, and the icons follow those states. Index 0 is share, 1 is
    // favourite and 2 is read, and the click handler and tint below both branch on these
    // positions.
    val questDetailBottomItem =
        mutableStateListOf(
            R.drawable.share,
            starButton.value,
            tickButton.value
        )

    // The stored integer font size is read once per composition and kept as a Float. Only its
    // integer part is written into the CSS.
    val slider_fontsize = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity,
                Utils.font_size
            ).toFloat()
        )
    }
    // A stored value of zero makes the CSS below take its "normal" branch instead of a number.
    val slider_fontheight = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity,
                Utils.font_height
            ).toFloat()
        )
    }
    // Used as the CSS letter-spacing in pixels.
    val slider_fontspace = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity,
                Utils.font_space
            ).toFloat()
        )
    }
    // Inserted unchanged into the CSS font-family rule.
    val fontFamilySelect = remember {
        mutableStateOf(
            Utils.sharedhelper.getString(
                Utils.activity,
                Utils.font_family
            )
        )
    }

    // Drives the parallax. Because the whole page is one LazyColumn item,
    // firstVisibleItemScrollOffset follows the page's scroll position until that item leaves the
    // screen.
    val lazyListState = rememberLazyListState()
    // These are plain locals, not remembered state. The graphicsLayer block updates them in place
    // without causing recomposition, and they start again at zero whenever this function
    // recomposes.
    var scrolledY = 0f
    var previousOffset = 0

    // The LazyColumn holds a single item, so it serves as a scroll container whose offset the
    // header image can read.
    LazyColumn(
        Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        item {

            Column(
                Modifier
                    .fillMaxSize()
                    .background(if (darkMODE.value) Color.Black else Color.White),
            ) {


                // Tablets get a taller header. Utils.isTabDevice decides the height.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(if (Utils.isTabDevice(Utils.activity)) 350.dp else 250.dp),
                ) {

                    // The placeholder drawable is shown while the image loads and also when the
                    // load fails.
                    val imgRequest = ImageRequest.Builder(LocalContext.current)
                        .data(notiDetailSelect.questionImage).apply {
                            placeholder(R.drawable.placeholder)
                            error(R.drawable.placeholder)
                        }
                    // Size.ORIGINAL asks Coil for the image at its full size, and FillWidth then
                    // scales it to the box width.
                    Image(
                        painter = rememberAsyncImagePainter(
                            imgRequest
                                .size(Size.ORIGINAL).build()
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .graphicsLayer {
                                // parallax: the header image moves at half the scroll speed
                                scrolledY += lazyListState.firstVisibleItemScrollOffset - previousOffset
                                // Worked example: if the offset moves from 0 to 100, scrolledY
                                // becomes 100 and the image shifts down by 50 pixels, so it lags
                                // the content scrolling over it.
                                translationY = scrolledY * 0.5f
                                // The current offset is stored so the next frame adds only the
                                // change since this one.
                                previousOffset = lazyListState.firstVisibleItemScrollOffset
                            }
                            .fillMaxSize(),
                        contentScale = ContentScale.FillWidth
                    )


                    // Two back arrows are stacked. The larger black one sits behind the white one
                    // and frames it, and only the white one responds to taps.
                    Box(Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                        Icon(Icons.Default.ArrowBack,
                            "",
                            Modifier
                                .padding(10.dp)
                                .size(37.dp),
                            tint = Color.Black)

                        Icon(Icons.Default.ArrowBack,
                            "",
                            Modifier
                                .padding(10.dp).size(35.dp)
                                .noRippleClickable {
                                    // Both flags are cleared before navigating to the category
                                    // screen route.
                                    catUpdateInitial = false
                                    catInitial = false
                                    navHostController
                                        .navigate(
                                            com.velrovan.programsinc.Navigation
                                                .NavScreens.categoryScreen
                                                .route
                                        )
                                }, tint = Color.White)
                    }


                }

                // The content area has its top corners rounded by 20dp.
                Column(
                    Modifier
                        .fillMaxSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 20.dp, topEnd = 20.dp
                            )
                        )

                ) {
                    // The row's background follows dark mode, and SpaceEvenly spreads the three
                    // icons across the full width.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(if (darkMODE.value) Color.Black else Color.White),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The loop covers every index of questDetailBottomItem. The index i picks
                        // the action and the tint below.
                        for (i in 0..questDetailBottomItem.size - 1) {
                            Image(
                                painter = painterResource(id = questDetailBottomItem[i]),
                                "",
                                Modifier
                                    .size(
                                        if (Utils.isTabDevice(Utils.activity)) 38.dp
                                        else 25.dp
                                    )
                                    .noRippleClickable {

                                        // Only the share action is wrapped in
                                        // ClickHelper.instance.clickOnce. The star and tick
                                        // toggles run directly.
                                        if (i == 0) {
                                            ClickHelper.instance.clickOnce {
                                                val share = Intent()
                                                share.action = Intent.ACTION_SEND


                                                // The shared text is the title, a blank line, then
                                                // an excerpt of the description's plain text. A
                                                // 150-character text gives its first 75 characters,
                                                // and a 500-character text gives its first 200.
                                                // After that come dots, the sharemessage string and
                                                // the store link. The description is parsed with
                                                // Jsoup three times to get the same text.
                                                val shareContent = (notiDetailSelect.questionName
                                                        + "\n\n"
                                                        + " "
                                                        + Jsoup.parse(
                                                    notiDetailSelect.questionDescription
                                                ).body().text().substring(
                                                    0,

                                                    if (Jsoup.parse(
                                                            notiDetailSelect.questionDescription
                                                        )
                                                            .body().text().length <= 200
                                                    ) Jsoup.parse(
                                                        notiDetailSelect.questionDescription
                                                    )
                                                        .body().text().length / 2
                                                    else 200
                                                )
                                                        + "......."
                                                        + Utils.activity.resources.getString(R.string.sharemessage)
                                                        + "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc")


                                                share.putExtra(Intent.EXTRA_TEXT, shareContent)
                                                share.type = "text/plain"
                                                // createChooser with a null title makes the system
                                                // show its app picker for the text/plain ACTION_SEND
                                                // intent every time.
                                                val chooser = Intent.createChooser(share, null)
                                                Utils.activity.startActivity(chooser)
                                            }

                                        } else if (i == 1) {
                                            // When the item is already a favourite, the stored
                                            // flag is cleared with the current time.
                                            if (starCheck.value) {
                                                Utils.questionCATDbVmObj.update_favourite(
                                                    notiDetailSelect.questionId,
                                                    false,
                                                    System.currentTimeMillis()
                                                )
                                                // starCheck is set from what favouriteCheck reads
                                                // back, not simply flipped, so the star follows the
                                                // stored value.
                                                starCheck.value =
                                                    Utils.questionCATDbVmObj.favouriteCheck(
                                                        notiDetailSelect.questionId
                                                    )
                                                Toast
                                                    .makeText(
                                                        Utils.activity,
                                                        "Removed from favourite",
                                                        Toast.LENGTH_SHORT
                                                    )
                                                    .show()
                                            } else {
                                                // When the item is not a favourite, it is stored as
                                                // one, stamped with the current time.
                                                Utils.questionCATDbVmObj.update_favourite(
                                                    notiDetailSelect.questionId,
                                                    true,
                                                    System.currentTimeMillis()
                                                )
                                                starCheck.value =
                                                    Utils.questionCATDbVmObj.favouriteCheck(
                                                        notiDetailSelect.questionId
                                                    )
                                                // Adding a favourite sets the shared message text,
                                                // clears AdsCommon.adsVisible and
                                                // alertBannerAdsView, and raises alertMsg instead of
                                                // showing a Toast.
                                                Utils.alertMSG = "Added to Favourite"
                                                AdsCommon.adsVisible = false
                                                AdsCommon.alertBannerAdsView = null
                                                alertMsg.value = true

                                            }

                                        } else {
                                            // The read toggle follows the same pattern as
                                            // favourites: write the new flag with a timestamp,
                                            // then read it back with markasreadCheck.
                                            if (tickCheck.value) {
                                                Utils.questionCATDbVmObj.update_markasread(
                                                    notiDetailSelect.questionId,
                                                    false,
                                                    System.currentTimeMillis()
                                                )
                                                tickCheck.value =
                                                    Utils.questionCATDbVmObj.markasreadCheck(
                                                        notiDetailSelect.questionId
                                                    )
                                                Toast
                                                    .makeText(
                                                        Utils.activity,
                                                        "Marked as Unread", Toast.LENGTH_SHORT
                                                    )
                                                    .show()
                                            } else {
                                                Utils.questionCATDbVmObj.update_markasread(
                                                    notiDetailSelect.questionId,
                                                    true,
                                                    System.currentTimeMillis()
                                                )
                                                tickCheck.value =
                                                    Utils.questionCATDbVmObj.markasreadCheck(
                                                        notiDetailSelect.questionId
                                                    )
                                                // Marking as read uses the same alert path as adding
                                                // a favourite. Marking as unread shows only a Toast.
                                                Utils.alertMSG = "Marked as Read"
                                                AdsCommon.adsVisible = false
                                                AdsCommon.alertBannerAdsView = null
                                                alertMsg.value = true

                                            }
                                        }

                                    },
                                alignment = Alignment.Center,
                                colorFilter = when (i) {
                                    // The favourite icon is always tinted yellow, whatever
                                    // drawable starButton supplies.
                                    1 -> {
                                        ColorFilter.tint(staryellow)
                                    }

                                    // The read icon is always tinted with starblue.
                                    2 -> {
                                        ColorFilter.tint(starblue)
                                    }

                                    else -> {
                                        // Only the share icon changes colour with dark mode, so it
                                        // stays visible against the row background.
                                        ColorFilter.tint(
                                            if (darkMODE.value) Color.White
                                            else Color.Black
                                        )
                                    }
                                }
                            )
                        }
                    }

                    // The page HTML is built from the CSS values above. The title goes through
                    // Entities.escape, so its characters show as text rather than markup. The
                    // description goes through Jsoup.clean with Safelist.relaxed, which keeps
                    // common formatting, list, table, link and image tags and drops tags outside
                    // that list. A null title or description becomes an empty string.
                    val strData =
                        "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body {background-color:${if (darkMODE.value) "Black" else "White"};" +
                                "font-size:${slider_fontsize.value.toInt()}px;" +
                                "letter-spacing:${slider_fontspace.value.toInt()}px;" +
                                "line-height:${if (slider_fontheight.value == 0f) "normal" else slider_fontheight.value.toInt()}px;" +
                                "font-family:${fontFamilySelect.value};" +
                                "color:${if (darkMODE.value) "White" else "Black"};</style>" +
                                "<body><p>" +
                                "<b> ${Entities.escape(notiDetailSelect.questionName ?: "")}" +
                                "</b></p>" +
                                " <p> ${Jsoup.clean(notiDetailSelect.questionDescription ?: "", Safelist.relaxed())}" +
                                " </p>" +
                                "</body>"


                    // The factory builds the WebView only once. The update block loads the current
                    // strData, so changes in dark mode or the font values reach the page.
                    AndroidView(
                        factory = { context ->

                            WebView(context).apply {
                                println("jgfhkjh")
                                // WRAP_CONTENT height lets the WebView grow to fit its content
                                // inside the scrolling item, not fill a fixed area.
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // With a plain WebViewClient, links that are followed load inside
                                // this WebView.
                                webViewClient = WebViewClient()

                                // This family is used when the CSS font-family does not match an
                                // available font.
                                settings.standardFontFamily = "Times New Roman"
                                // textZoom of 100 stops the system text-size setting from scaling
                                // the pixel sizes set in the CSS.
                                settings.textZoom = 100
                                settings.javaScriptEnabled = true
                                isVerticalScrollBarEnabled = false
                                isHorizontalScrollBarEnabled = false
                                settings.defaultTextEncodingName = "UTF-8"

                                // A transparent view background lets the Compose background colour
                                // show behind the page.
                                setBackgroundColor(Color.Transparent.toArgb())
                                println("webdatas $strData")
                            }
                        },
                        modifier = Modifier.background(if (darkMODE.value) Color.Black else Color.White),
                        update = { webView ->
                            webView.loadHtmlContent(strData)
                        }
                    )
                }

            }
        }
    }
}
