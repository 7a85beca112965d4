/*
 * Renders one question's detail screen. It picks the star and tick icons from the caller's flags
 * and reads the saved font settings once. It then shows a swipeable, scrollable list whose items
 * come from QuestionDetailLazyColumnContent, with a banner ad pinned below. The shared
 * questionIdList and selectedId decide whether anything is drawn, and a change of selectedId
 * scrolls the list back to the top. The visibility flag, list state and scroll refs are handed to
 * the content builder so it can compare scroll positions across recompositions.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.programsinc.Ads.BottomBannerAds
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The caller owns starCheck, tickCheck and alertMsg; they are passed straight through to the list
 * content, and flipping star or tick rebuilds the matching icon below.
 */
@Composable
fun QuestionDetailTemplate2(
    questDetailByQID: questionpage,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    navHostController: NavHostController
) {
    // Keyed on starCheck.value, so a new state holding the outlined or filled drawable is created
    // each time the flag flips; the tick icon below works the same way.
    val starIcon = remember(starCheck.value) {
        mutableStateOf(
            if (!starCheck.value) R.drawable.staroutlined else R.drawable.starfilled
        )
    }

    val tickIcon = remember(tickCheck.value) {
        mutableStateOf(
            if (!tickCheck.value) R.drawable.circletickoutline else R.drawable.circletick
        )
    }


    // Built fresh on every recomposition in the fixed order share, star, tick; with starCheck true
    // and tickCheck false it holds share, starfilled, circletickoutline.
    val bottomItems = mutableStateListOf(R.drawable.share, starIcon.value, tickIcon.value)

    // Font settings are read from shared preferences only on first composition; later changes to
    // the stored values are not seen here unless these states are written.
    val fontSize = remember{mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,Utils.font_size).toFloat())}
    val fontHeight = remember{mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,Utils.font_height).toFloat())}
    val fontSpace = remember{mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,Utils.font_space).toFloat())}
    val fontFamilySelect = remember{mutableStateOf(Utils.sharedhelper.getString(Utils.activity,Utils.font_family))}

    // A null or empty list shows the Try Again text; a list no larger than selectedId, such as
    // size 5 with selectedId 5, draws nothing at all.
    if (!questionIdList.isNullOrEmpty()) {
        if (questionIdList.size > selectedId.value) {
            val lazyListState = rememberLazyListState()
            // Kept across recompositions, so the content compares scroll against the last offset.
            val scrolledY = remember { Ref.FloatRef() }
            var previousOffset = remember { Ref.IntRef() }
            // Restarts whenever selectedId changes, so a newly shown question opens at its first
            // item.
            LaunchedEffect(selectedId.value) {
                lazyListState.scrollToItem(0)
            }
            BoxWithConstraints {

                val visible = remember{mutableStateOf(true)}
                val hideTask = remember {
                    {
                        visible.value = false
                    }
                }
                // The no-argument Handler posts to the current thread's Looper, and 500 ms later
                // visible becomes false; the post is made on every recomposition of this block.
                val handler = Handler()
                handler.postDelayed({ hideTask() }, 500)
                var dragOffset = remember { mutableStateOf(0f) }
                // Remembered without a key, so it is a quarter of the width measured at first
                // composition only, in whole pixels: 1080 px gives 270.
                var minSwipeOffset = remember{ mutableStateOf(constraints.maxWidth / 4)}
                Column(
                    modifier = Modifier
                        .background(if (darkMode.value) Color.Black else Color.White)
                        .pointerInput(Unit) {
                            // A drag past minSwipeOffset moves to the next or previous question
                            detectSwipeGestures(dragOffset, minSwipeOffset)
                        }
                ) {
                    Column(Modifier.fillMaxSize()) {
                        // weight(1f) gives the list the height left over after the banner box is
                        // measured, keeping the ad at the bottom.
                        LazyColumn(
                            Modifier
                                .fillMaxSize()
                                .weight(1f),
                            lazyListState,
                            content ={
                                QuestionDetailLazyColumnContent(
                                    questDetailByQID,
                                    scrolledY,
                                    lazyListState,
                                    previousOffset,
                                    navHostController,
                                    visible,
                                    fontSize,
                                    fontSpace,
                                    fontHeight,
                                    fontFamilySelect,
                                    bottomItems,
                                    starCheck,
                                    alertMsg,
                                    tickCheck
                                )(this)

                            }

                            )
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ){
                            BottomBannerAds()

                        }
                    }
                }
            }
        }
    } else {
        // Reached only when questionIdList is null or empty.
        Text(
            text = "Try Again",
            fontSize = getScaledSp(14),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
