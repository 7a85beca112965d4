/*
 * Renders one lazy-list item for a question detail screen: a parallax header image, a row of
 * action icons and the question text drawn in a WebView. The class receives all of its state from
 * its caller and reads it on each composition. Scroll data flows from lazyListState into the
 * header's graphics layer, where scrolledY and previousOffset carry values from one draw to the
 * next. Reading the dark-mode flag and the font sliders makes changes to them recompose the item,
 * which rebuilds the HTML and pushes it into the existing WebView.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.webkit.WebSettings
import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import kotlin.jvm.internal.Ref

/**
 * scrolledY and previousOffset are plain Ref boxes rather than snapshot state, so writing them
 * inside a draw-phase layer block does not trigger recomposition.
 */
internal class QuestionDetailTemplate4ItemContent(
    private val scrollState: ScrollState,
    private val headerHeightPx: Float,
    private val questDetailByQID: questionpage,
    private val scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private val previousOffset: Ref.IntRef,
    private val sliderFontSize: MutableState<Float>,
    private val sliderFontSpace: MutableState<Float>,
    private val sliderFontHeight: MutableState<Float>,
    private val fontFamilySelect: MutableState<String>,
    private val questDetailBottomItem: SnapshotStateList<Int>,
    private val starCheck: MutableState<Boolean>,
    private val alertMsg: MutableState<Boolean>,
    private val tickCheck: MutableState<Boolean>,
) {

    /**
     * Stacks three regions top to bottom: the header image box, the 50dp icon row and the WebView
     * body.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The 50dp top padding leaves room above the header, and the light background is a fixed
        // grey unless dark mode is on.
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxSize()
                .background(color = if (darkMode.value) Black else Color(android.graphics.Color.parseColor("#D2D2D2"))),
            verticalArrangement = Arrangement.Top) {
            // Tablets get a 280dp header and other devices 250dp; the layer effect is built from
            // scrollState and headerHeightPx.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(if (isTabDevice(activity)) 280.dp else 250.dp)
                .graphicsLayer(HeaderFadeEffect(scrollState, headerHeightPx))) {
                val context= LocalContext.current
                // Size.ORIGINAL asks Coil for the image at its source resolution instead of
                // scaling it to the box, and FillBounds then stretches it to the box regardless of
                // aspect ratio.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context).data(questDetailByQID.questionImage)
                            .apply {
                                // The same drawable is used while loading and when the load fails,
                                // so a bad URL still fills the header.
                                this.placeholder(R.drawable.placeholder);
                                this.error(R.drawable.placeholder)
                            }.size(coil.size.Size.ORIGINAL).build()
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .graphicsLayer {
                            // The translation is minus 0.4 times the list's scroll offset, plus
                            // the offset stored on the previous draw; for example, an offset of
                            // 100 with a stored 0 gives -40.
                            scrolledY.element = -1 * lazyListState.firstVisibleItemScrollOffset * 0.4f + previousOffset.element
                            // Stores this draw's offset so the next pass of the block reads it.
                            previousOffset.element = lazyListState.firstVisibleItemScrollOffset

                            //based on scroll, change scaleX, Y to affect size when pulling down
                            val bias = 1 + 0.1f / 200f * lazyListState.firstVisibleItemScrollOffset
                            // The scale rises 0.0005 per pixel of offset, so 0 gives 1.0 and 200
                            // gives 1.1, with no upper bound.
                            scaleX = bias
                            scaleY = bias

                            //based on scroll, change translationY affect location when pulling the top down.
                            translationY = scrolledY.element
                            // Zero elevation keeps the scaled and moved image from casting a
                            // shadow.
                            shadowElevation = 0f
                        }
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            //Bottom action icons and question content
            Column(
                modifier = Modifier
                    .fillMaxSize()) {
                // The row is as wide as the item and spaces the icons evenly; icons are 38dp on
                // tablets and 25dp elsewhere.
                Row(
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(color = if (darkMode.value) Black else White)
                ) {

                    // Position 0 shares, 1 toggles favourite, 2 toggles read (FavouriteTickAction).
                    questDetailBottomItem.forEachIndexed { index, item ->
                        Image(painter = painterResource(item), contentDescription = "",
                            modifier = Modifier
                                .size(if (isTabDevice(activity)) 38.dp else 25.dp)
                                .noRippleClickable(FavouriteTickAction(index, starCheck, questDetailByQID, alertMsg, tickCheck)),
                            alignment = Alignment.Center,
                            colorFilter =  when(index){
                                // The favourite icon is always yellow, whatever the theme.
                                1-> ColorFilter.tint(color = staryellow)
                                // The read icon is always blue.
                                2-> ColorFilter.tint(color = starblue)
                                else->{
                                    // Every other index, including the share icon, follows the
                                    // theme so it stays visible on the row's background.
                                    if (darkMode.value) { ColorFilter.tint(color = White) } else { ColorFilter.tint(color = Black) }
                                }
                            }
                        )

                    }
                }
                // Name and description are placed into the markup exactly as stored, so any HTML
                // they contain is rendered.
                val questionName = questDetailByQID.questionName;
                val questionDescription = questDetailByQID.questionDescription;

                // Slider values are truncated by toInt, so a font size of 16.7 becomes 16px; the
                // body colours swap with dark mode.
                val htmlContent =
                    """<meta name=viewport content=width=device-width, user-scalable=no></head><style>body {background-color:${if (darkMode.value) "Black" else "White"};font-size:${sliderFontSize.value.toInt()}px;letter-spacing:${sliderFontSpace.value.toInt()}px;line-height:${if(sliderFontHeight.value == 0f) "normal" else sliderFontHeight.value.toInt()}px;font-family:${fontFamilySelect.value};color:${if (darkMode.value) "White" else "Black"};</style><body><p><b> $questionName</b></p> <p> $questionDescription </p></body>"""
                // Prints the full markup to standard output each time this block recomposes.
                println("webdata----$htmlContent")
                if (!htmlContent.isNullOrEmpty()) {

                    // The factory builds the WebView once, and update loads the current markup on
                    // recomposition, so slider, font or theme changes reach the page without
                    // creating a new view.
                    AndroidView(modifier = Modifier
                        .fillMaxSize()
                        .background(color = if (darkMode.value) Black else White),
                        factory = { context ->
                            WebView(context).apply {
                                // The page is static markup, so scripts are switched off.
                                settings?.javaScriptEnabled = false
                                // Content is always requested fresh rather than served from the
                                // WebView cache.
                                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                                // A plain WebViewClient keeps link navigation inside this WebView
                                // instead of passing it to another app.
                                webViewClient = WebViewClient()
                            }

                        }, update = {
                            it.loadHtmlContent(htmlContent)
                        }
                    )
                }
            }

        }
    }


}
