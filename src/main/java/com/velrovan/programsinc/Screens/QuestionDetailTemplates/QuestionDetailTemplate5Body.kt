/*
 * Draws the detail body for one question: a header image that moves with the list's scroll, a back
 * arrow, a row of navigation and action icons, and the question shown in a WebView. selectedId and
 * questionIdList decide whether Previous and Next appear; the list and search screens share these
 * values. The slider, font and dark-mode states are folded into one HTML string, and that string
 * both feeds and keys the WebView update. While isLoading is true, only the header and a progress
 * bar are shown.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import kotlin.jvm.internal.Ref

/**
 * Body of style "2": parallax header with a back arrow, then previous / star / tick / share / next
 * and the question as HTML; a progress bar stands in for the row and the text while loading.
 */
@Composable
fun LazyItemScope.QuestionDetailTemplate5Body(
    questionDetail: questionpage,
    scrolledY: Ref.FloatRef,
    lazyListState: LazyListState,
    previousOffset: Ref.IntRef,
    navController: NavHostController,
    isLoading: MutableState<Boolean>,
    sliderFontSize: MutableState<Float>,
    sliderFontSpace: MutableState<Float>,
    sliderFontHeight: MutableState<Float>,
    fontFamilySelect: MutableState<String>,
    bottomItems: SnapshotStateList<Int>,
    starCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>
) {
    // Tablets get 38dp icons and phones 25dp. iconTint is white in dark mode and black otherwise.
    // It colors Previous, Next and any bar icon past index 1.
    val iconSize = if (Utils.isTabDevice(Utils.activity)) 38.dp else 25.dp
    val iconTint = ColorFilter.tint(if (darkMode.value) Color.White else Color.Black)
    // The column's background uses the same color as the web page's body, so any area the WebView
    // does not cover matches it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (Utils.isTabDevice(Utils.activity)) 350.dp else 250.dp)
        ) {
            // Coil loads the image at its original size, and FillBounds stretches it to the header
            // without keeping its aspect ratio. The placeholder shows while the image loads and
            // when loading fails. The graphicsLayer block is built from the list state and the two
            // Ref holders. These are mutable objects, so values stored in them carry from one
            // frame to the next.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(questionDetail.questionImage)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .size(Size.ORIGINAL)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier
                    .graphicsLayer(ScrollTranslation(scrolledY, lazyListState, previousOffset))
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // The arrow is declared after the image, so it draws on top of it. Padding comes
            // before size, so the 35dp tap area sits 10dp in from the corner.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "",
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(10.dp)
                    .size(35.dp)
                    .noRippleClickable(QuestionDetailTemplate5NavigateUp(navController))
            )
        }
        if (!isLoading.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Previous and Next do not check bounds, so each is shown only where it can move.
                if (selectedId.value >= 1) {
                    Image(
                        painter = painterResource(R.drawable.preview),
                        contentDescription = "",
                        modifier = Modifier.size(iconSize).noRippleClickable(QuestionDetailTemplate5Previous),
                        colorFilter = iconTint
                    )
                }
                // Items are star, tick, share: index 0 is yellow, 1 blue.
                for (i in 0 until bottomItems.size) {
                    // Each icon's action gets its index i. The order of drawable ids in
                    // bottomItems therefore decides both which action a tap runs and which tint
                    // the icon gets.
                    Image(
                        painter = painterResource(bottomItems[i]),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .noRippleClickable(
                                QuestionDetailTemplate5Action(i, starCheck, questionDetail, alertMsg, tickCheck)
                            ),
                        colorFilter = when (i) {
                            0 -> ColorFilter.tint(staryellow)
                            1 -> ColorFilter.tint(starblue)
                            else -> iconTint
                        }
                    )
                }
                // Example: with 5 ids and selectedId 3, 5 > 4, so Next shows. At selectedId 4 it
                // is hidden, because that is the last question.
                if (questionIdList.size > selectedId.value + 1) {
                    Image(
                        painter = painterResource(R.drawable.next),
                        contentDescription = "",
                        modifier = Modifier.size(iconSize).noRippleClickable(QuestionDetailTemplate5Next),
                        colorFilter = iconTint
                    )
                }
            }

            // Slider values are truncated to whole pixels, so 16.7 becomes 16px. A line height of
            // 0 writes "normal", and any other value, such as 24.0, writes 24px. The name and
            // description are inserted as they are, so any tags they contain render as markup.
            val webDataDesc = "<meta name=viewport content=width=device-width, user-scalable=no></head>" +
                    "<style>body {background-color:" + (if (darkMode.value) "Black" else "White") +
                    ";font-size:" + sliderFontSize.value.toInt() +
                    "px;letter-spacing:" + sliderFontSpace.value.toInt() +
                    "px;line-height:" + (if (sliderFontHeight.value == 0f) "normal" else sliderFontHeight.value.toInt()) +
                    "px;font-family:" + fontFamilySelect.value +
                    ";color:" + (if (darkMode.value) "White" else "Black") + ";</style><body>" +
                    "<p><b> ${questionDetail.questionName}</b></p> <p> ${questionDetail.questionDescription}" +
                    " </p></body>"
            // The factory creates the WebView when the view is first composed. remember, keyed on
            // webDataDesc, keeps the same update lambda until the HTML changes. AndroidView
            // therefore reloads the page only when the text, a slider, the font or dark mode
            // changes.
            AndroidView(
                factory = QuestionDetailTemplate5WebViewFactory,
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White),
                update = remember(webDataDesc) { QuestionDetailTemplate5LoadData(webDataDesc) }
            )
        } else {
            CustomProgressBar()
        }
    }
}
