/*
 * Shows a notification's detail as one item of a lazy list. A header picture moves with list
 * scrolling, a row of tinted option icons handles taps, and the notification's name and
 * description are rendered as HTML in a WebView. Theme, font and favourite/tick state come in as
 * shared `MutableState` holders, so reading them during composition makes the item recompose
 * whenever another screen part changes them. The `Ref` boxes hold scroll bookkeeping that
 * `ScrollTranslation` reads alongside `lazyListState`.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.FavouriteTickAction
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.ScrollTranslation
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.WebDataLoader
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.WebViewFactory
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import kotlin.jvm.internal.Ref

/**
 * `scrolledY` and `previousOffset` are plain mutable boxes rather than snapshot state, so writing
 * to them never triggers recomposition on its own; they only carry values between calls into
 * `ScrollTranslation`.
 */
internal class NotificationDetailTemplate4Content(
    private val darkMODE: MutableState<Boolean>,
    private val notiDetailSelect: questionpage,
    private var scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private var previousOffset: Ref.IntRef,
    private var sliderFontSize: MutableState<Float>,
    private var sliderFontSpace: MutableState<Float>,
    private var sliderFontHeight: MutableState<Float>,
    private var fontFamilySelect: MutableState<String>,
    private var questDetailBottomItem: SnapshotStateList<Int>,
    private var starCheck: MutableState<Boolean>,
    private var alertMsg: MutableState<Boolean>,

    private var tickCheck: MutableState<Boolean>
) {

    /**
     * Declared as a `LazyItemScope` extension, so it can only be called from inside a lazy list's
     * item content.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The outer column's background follows `darkMODE`, so toggling the theme recolours this
        // area on the next recomposition.
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxSize()
                .background(color = if (darkMODE.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Header height is 280dp when `Utils.isTabDevice` reports a tablet and 250dp
            // otherwise; the picture fills this box.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 250.dp),
                contentAlignment = Alignment.TopStart
            ) {
                //background top picture
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(notiDetailSelect.questionImage)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .size(Size.ORIGINAL)
                            .build()
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .graphicsLayer(ScrollTranslation(scrolledY, lazyListState, previousOffset))
                        .fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // Clipping to a 20dp top-rounded shape gives the icon row and text area curved upper
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //option icons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(color = if (darkMODE.value) Color.Black else Color.White),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Draws one icon per drawable id in `questDetailBottomItem`, so adding an
                    // entry adds an icon without other changes. The index picks the tint and is
                    // passed to `FavouriteTickAction`, which receives the same star, tick and
                    // alert state. For example, with four ids, indices 0 and 3 follow the theme
                    // colour, 1 is `staryellow` and 2 is `starblue`.
                    for (i in 0 until questDetailBottomItem.size) {
                        var changecolor = ColorFilter.tint(if (darkMODE.value) Color.White else Color.Black)
                        if (i == 1) {
                            changecolor = ColorFilter.tint(staryellow)
                        }
                        if (i == 2) {
                            changecolor = ColorFilter.tint(starblue)
                        }
                        Image(
                            painter = painterResource(questDetailBottomItem[i]),
                            contentDescription = "",
                            modifier = Modifier
                                .size(if (Utils.isTabDevice(Utils.activity)) 38.dp else 25.dp)
                                .noRippleClickable(
                                    FavouriteTickAction(i, starCheck, notiDetailSelect, alertMsg, tickCheck)
                                ),

                            alignment = Alignment.Center,

                            colorFilter = changecolor
                        )
                    }
                }

                // Colour names and numbers computed here are substituted into the CSS below; the
                // text colour is always the opposite of the background.
                val backgroundColor = if (darkMODE.value) "Black" else "White"
                // `toInt` truncates toward zero, so a font-size slider value of 16.8 becomes 16.
                val fontSize = sliderFontSize.value.toInt()
                val space = sliderFontSpace.value.toInt()
                // A line-height slider value of exactly 0 maps to the string "normal"; any other
                // value is truncated to an integer, so 22.7 becomes 22.
                val height = if (sliderFontHeight.value == 0F) "normal" else sliderFontHeight.value.toInt()
                val fontfamilyDisplay = fontFamilySelect.value
                val textcolor = if (darkMODE.value) "White" else "Black"

                // The current slider, font and theme values are inlined into the body's style
                // rule, then the name is shown as a bold paragraph and the description as a normal
                // paragraph. Any change to those values produces a different string.
                val constructedHTML = "<meta name=viewport content=width=device-width, user-scalable=no></head><style>" +
                        "body " +
                        "{background-color:${backgroundColor};" +
                        "font-size:${fontSize}px;" +
                        "letter-spacing:${space}px;" +
                        "line-height:${height}px;" +
                        "font-family:$fontfamilyDisplay;" +
                        "color:${textcolor};" +
                        "</style>" +
                        "<body>" +
                        "<p><b> ${notiDetailSelect.questionName}</b></p> " +
                        "<p> ${notiDetailSelect.questionDescription} </p>" +
                        "</body>"

                // Both the factory and the update lambda are remembered with `constructedHTML` as
                // the key. They are rebuilt only when the HTML text changes, such as after a theme
                // switch or a slider move. A new `WebDataLoader` then reaches `AndroidView`'s
                // update with the new markup.
                AndroidView(
                    remember(constructedHTML) { WebViewFactory },
                    modifier = Modifier.background(color = if (darkMODE.value) Color.Black else Color.White),
                    update = remember(constructedHTML) { WebDataLoader(constructedHTML) }
                )
            }
        }
    }
}
