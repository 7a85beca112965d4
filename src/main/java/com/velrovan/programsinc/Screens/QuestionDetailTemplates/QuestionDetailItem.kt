/*
 * Renders one question's detail view as an item of a lazy list: a header image that moves with
 * scrolling, an optional back arrow, a row of action icons, and the question's name and
 * description drawn as styled HTML in a WebView. The class receives the screen's shared state and
 * references as constructor values and reads them whenever the item is invoked as a composable.
 * The list state and the two Ref holders go to ScrollTranslation for the image layer. Each icon's
 * index goes to FavouriteTickAction. The slider, font and dark mode values feed the CSS of the
 * HTML page.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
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
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.SettingItems.CustomProgressBar
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow

import kotlin.jvm.internal.Ref

/**
 * scrolledY and previousOffset are plain Ref holders, not snapshot state, so writing to them does
 * not trigger recomposition; the caller owns them and they outlive any single instance of this
 * class.
 */
internal class QuestionDetailItem(

    val questionDetail: questionpage,
    val scrolledY: Ref.FloatRef,
    val lazyListState: LazyListState,
    val previousOffset: Ref.IntRef,
    val navController: NavHostController,
    val isLoading: MutableState<Boolean>,
    val sliderFontSize: MutableState<Float>,
    val sliderFontSpace: MutableState<Float>,
    val sliderFontHeight: MutableState<Float>,
    val fontFamilySelect: MutableState<String>,
    val bottomItems: SnapshotStateList<Int>,
    val starCheck: MutableState<Boolean>,
    val alertMsg: MutableState<Boolean>,
    val tickCheck: MutableState<Boolean>,

) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // With style "4" the whole item is pushed down by 55.dp, and in that style the back arrow
        // below is not drawn.
        Column(
            modifier = Modifier
                .padding(top = if (styleDesValue.value != "4") 0.dp else 55.dp)
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
        ) {
            // The header is 350.dp tall on devices that Utils.isTabDevice reports as tablets and
            // 250.dp on all others.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (Utils.isTabDevice(Utils.activity)) 350.dp else 250.dp)
            ) {
                    val context = LocalContext.current
                    // The same placeholder drawable shows while loading and after a failure.
                    // Size.ORIGINAL makes Coil load the image at its full pixel size instead of
                    // scaling it to the box.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(questionDetail.questionImage)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .size(Size.ORIGINAL)
                        .build()
                    val painter = rememberAsyncImagePainter(imageRequest)

                    // The translation runs inside graphicsLayer, so the image moves at draw time
                    // without a new layout. FillBounds stretches the image to the box and ignores
                    // its aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .graphicsLayer(ScrollTranslation(scrolledY, lazyListState, previousOffset))
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    // Style "3" lays a half-transparent black scrim over the image; it is declared
                    // after the Image, so it draws on top.
                    if (styleDesValue.value == "3") {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.5F))
                        ) {}
                    }

                if (styleDesValue.value != "4") {

                    // The arrow is pinned to the header's top-start corner and sits over the
                    // image; its click runs NavigateUpAction with the nav controller.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopStart)
                    ) {

                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "",
                            tint = Color.White,
                            modifier = Modifier
                                .padding(10.dp)
                                .size(35.dp)
                                .noRippleClickable(NavigateUpAction(navController))
                        )

                    }
                }
            }
            // Clipping to rounded top corners keeps the icon row and the WebView inside the 20.dp
            // curved edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(topStart = 20.0.dp, topEnd = 20.0.dp)
                    )
            ) {

                // Reading isLoading here recomposes the item when it flips; while it is true, only
                // the progress bar shows in this area.
                if (!isLoading.value) {


                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(if (darkMode.value) Color.Black else Color.White),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {

                        // The index decides both the tint and which action FavouriteTickAction runs. Index 1
                        // is yellow, 2 is blue, and every other index follows the theme, so the
                        // order of bottomItems matters.
                        for (i in 0 until bottomItems.size) {

                            val color = when (i) {
                                1 -> ColorFilter.tint(staryellow)
                                2 -> ColorFilter.tint(starblue)
                                else -> ColorFilter.tint(if (darkMode.value) Color.White else Color.Black)
                            }

                            // bottomItems holds drawable resource ids, so each entry must be a
                            // valid drawable or painterResource fails.
                            val painter = painterResource(bottomItems[i])

                            // Each icon gets its own FavouriteTickAction built with its index, so
                            // icon 1's click passes 1 along with the star, tick and alert states.
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(if (Utils.isTabDevice(Utils.activity)) 38.dp else 25.dp)
                                    .noRippleClickable(
                                        onClick = FavouriteTickAction(
                                            i,
                                            starCheck,
                                            questionDetail,
                                            alertMsg,
                                            tickCheck
                                        )
                                    ),
                                alignment = Alignment.Center,
                                colorFilter = color
                            )
                        }
                    }

                    // Dark mode swaps the page colours, giving a black background with white text,
                    // or the reverse.
                    val color_back = if (darkMode.value) "Black" else "White"
                    // toInt truncates the slider values, so a font size of 18.7 becomes 18 and a
                    // spacing of 1.9 becomes 1.
                    val size = sliderFontSize.value.toInt()
                    val letterSpacingSize = sliderFontSpace.value.toInt()
                    // The type is Any because the value is either the string "normal", when the
                    // slider is exactly 0, or a truncated Int such as 24 for 24.6.
                    val fontHeight: Any =
                        if (sliderFontHeight.value == 0f) "normal" else sliderFontHeight.value.toInt()
                    val fontName = fontFamilySelect.value
                    val color_font = if (darkMode.value) "White" else "Black"

                    // Example: dark mode, size 16, spacing 1 and height 0 give
                    // "background-color:Black;font-size:16px;letter-spacing:1px;line-height:normalpx".
                    // The name is bold in one paragraph and the description follows in a second.
                    val webDataDesc = "<meta name=viewport content=width=device-width, user-scalable=no></head>" +
                            "<style>body {background-color:" + color_back +";font-size:" + size + "px;letter-spacing:" + letterSpacingSize +
                            "px;line-height:" + fontHeight + "px;font-family:" + fontName +
                            ";color:" + color_font + ";</style><body>" +
                            "<p><b> ${questionDetail.questionName}</b></p> <p> ${questionDetail.questionDescription}" +
                            " </p></body>"
                    println("webdata----$webDataDesc")
                    if (webDataDesc.isNotEmpty()) {
                        // WebViewFactory creates the view once. remember(webDataDesc) keeps the
                        // same WebDataLoader until the HTML text changes, so a new loader, and
                        // with it a new update action, appears only when a slider, the font, the
                        // theme or the question text changes.
                        AndroidView(factory = WebViewFactory,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(if (darkMode.value) Color.Black else Color.White),
                            update = remember(webDataDesc) { WebDataLoader(webDataDesc) }
                        )

                    }
                } else {
                    // This progress bar takes the place of the icon row and the WebView until
                    // isLoading turns false.
                    CustomProgressBar()
                }
            }

        }

    }

}
