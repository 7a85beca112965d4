/*
 * Shows the detail page for one question as a scrolling list, with a loading overlay at first. The
 * font settings are read from shared preferences once, and the bottom-bar icons are built from the
 * star and tick states. Nothing is drawn unless the global question id list has an entry at the
 * selected index. A delayed post clears the loading flag half a second after composition, and then
 * a LazyColumn filled by QuestionDetailLazyContent replaces the spinner. Touch input on the column
 * goes to detectSwipeGestures, along with a drag offset and a threshold of a quarter of the width.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import kotlin.jvm.internal.Ref

@Composable
fun QuestionDetailTemplate4(
    questDetailByQID: questionpage,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    navHostController: NavHostController,
    title: String
) {

    // Keyed on starCheck.value, so flipping the flag makes a new holder with the other drawable,
    // and the icon list picks it up on the next composition.
    val starImage = remember(starCheck.value) {
        if (starCheck.value) mutableStateOf(R.drawable.starfilled) else mutableStateOf(R.drawable.staroutlined)
    }

    val tickImage = remember(tickCheck.value) {
        if (tickCheck.value) mutableStateOf(R.drawable.circletick) else mutableStateOf(R.drawable.circletickoutline)
    }

    // Bottom bar icons: share, star and tick
    val icons = mutableStateListOf(R.drawable.share, starImage.value, tickImage.value)

    // Remembered without keys, so each preference is read only on first composition; later changes
    // to the stored value are not seen here. Stored ints are turned into Float for text sizing.
    val font_size = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_size).toFloat()) }
    val font_height = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_height).toFloat()) }
    val font_space = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_space).toFloat()) }
    val font_family = remember { mutableStateOf(Utils.sharedhelper.getString(Utils.activity, Utils.font_family)) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        if (questionIdList != null) {
            // selectedId.value must be a valid index: with 5 ids, a selectedId of 5 draws nothing,
            // while 4 draws the page.
            if (questionIdList.isNotEmpty() && questionIdList.size > selectedId.value) {
                val listState = rememberLazyListState()
                // Remembered holders, so the parallax layer's writes are kept between frames.
                val scrolledY = remember { Ref.FloatRef() }
                val previousOffset = remember { Ref.IntRef() }

                val scrollTop = selectedId.value

                // Jump back to the top whenever another question is selected
                LaunchedEffect(scrollTop) {
                    listState.scrollToItem(0)
                }

                val height: Dp = 250.dp
                // Converts the 250 dp header to pixels for the current density, so a density of
                // 3.0 gives 750 px, which QuestionDetailLazyContent receives.
                val headerHeightPx = with(LocalDensity.current) { height.toPx()}

                val scrollState = rememberScrollState()

                BoxWithConstraints {
                    // Starts as true on first composition, so the spinner branch is what draws
                    // first.
                    val showLoadingIndicator = remember { mutableStateOf(true)}

                    // Remembered drag distance that detectSwipeGestures keeps across events.
                    val dragOffset = remember { mutableStateOf(0f) }
                    // A swipe counts once it covers a quarter of the width
                    val dragThreshold = remember { mutableStateOf(constraints.maxWidth / 4) }

                    // Runs on the composing thread's looper, and each recomposition of this block
                    // posts again, but the callback only ever writes false.
                    val handler = Handler()
                    // Hide the loading indicator after a short delay
                    handler.postDelayed({ showLoadingIndicator.value = false }, 500)

                    // pointerInput is keyed on Unit, so the gesture block starts once and keeps
                    // the first dragOffset and dragThreshold holders.
                    val sideEffectModifier = Modifier
                        .background(if (darkMode.value) Color.Gray else Color.White)
                        .pointerInput(
                            Unit,
                            { detectSwipeGestures(dragOffset, dragThreshold) }
                        )


                    Column(
                        modifier = sideEffectModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only after the delayed post has fired does the list take the place of
                        // the spinner.
                        if (!showLoadingIndicator.value) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Uses the same listState that the LaunchedEffect above scrolls
                                // back to item 0.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                    content = QuestionDetailLazyContent(
                                        scrollState, headerHeightPx,  questDetailByQID, scrolledY, listState,
                                        previousOffset, font_size, font_space, font_height,
                                        font_family, icons, starCheck, alertMsg, tickCheck
                                    )
                                )
                            }
                        } else {
                            println("mmmm")
                            Box(modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(.3f)), contentAlignment = Alignment.Center) {
                                // Outside dark mode the color comes from parsing the theme color
                                // string with toColorInt, which throws if the string is not a
                                // valid color.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(50.dp),
                                    color =  if (darkMode.value) Color.White else Color(themeColor.value.toColorInt())
                                )
                            }
                        }

                    }
                }
            }
        }
    }
}
