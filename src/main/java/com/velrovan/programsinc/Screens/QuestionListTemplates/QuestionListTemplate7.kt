/*
 * Shows the questions of Utils.category_id as a scrolling list of full-width rounded cards with
 * one line of text each, or NoDataFound when the query returns nothing. The one query result
 * drives the whole list: each row reads its question's name, and a tap hands the whole result and
 * the row index to QuestionList_OnClick along with the navigation controller. Scroll state is
 * taken from the "Overview" key only when Utils.initialOffset is non-zero, and it is saved again
 * when the list leaves composition.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.selectedFontStyle

@Composable
fun QuestionListTemplate7(navHostController: NavHostController) {

    // Runs the category query during composition; the same result feeds the emptiness check, the
    // item count, each row and the click handler, so all of them see one order of questions.
    val questCATselectAll =
        Utils.questionCATDbVmObj.QuestionCATSelectByCategory(
            Utils.category_id
        )

    // An empty result skips the whole list, including the state save below, and shows NoDataFound
    // instead.
    if (questCATselectAll.isNotEmpty()) {

        // The 60dp top and 100dp bottom padding apply only when Utils.screenFlag is exactly
        // "QuestionList"; any other flag lets the list fill the Box edge to edge. The background
        // is black when darkMode is true and white otherwise.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(
                    top = if (Utils.screenFlag == "QuestionList") 60.dp else 0.dp,
                    bottom = if (Utils.screenFlag == "QuestionList") 100.dp else 0.dp
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // A non-zero Utils.initialOffset selects the state that rememberForeverLazyListState
            // keeps under "Overview"; zero gives a fresh state that starts at the first item.
            // QuestionListTemplate8 uses the same key, so the two templates share one saved
            // position.
            val lazyListState =
                if (Utils.initialOffset != 0)
                    rememberForeverLazyListState(key = "Overview")
                else
                    rememberLazyListState()

            // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
            DisposableEffect(Unit) { SaveListStateOnDispose(lazyListState, "Overview", "") }
            // Items are addressed by index, not by key, so a click reports the position in
            // questCATselectAll; for example, tapping the third card passes index 2.
            LazyColumn(state = lazyListState) {
                items(questCATselectAll.size) { index ->
                    questCATselectAll[index].let { //It will take one-by-one question

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The card is inset 15dp at the start and 10dp at the end, and
                            // clickable is applied after that padding, so taps in the margin do
                            // not open the question.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 15.dp, end = 10.dp, top = 5.dp, bottom = 10.dp)
                                    .clickable(
                                        //To avoid ripple-effect on the card, interactionSource & indication parameters are required.
                                        interactionSource = MutableInteractionSource(),
                                        indication = null,
                                        onClick = {
                                            QuestionList_OnClick(questCATselectAll, index, navHostController)
                                        }
                                    ),
                                shape = RoundedCornerShape(10.dp),
                                elevation = 16.dp,
                            ) {

                                // The card fill comes from Utils.selectedBackgroundColor, not from
                                // darkMode, so the cards keep the chosen colour on both the black
                                // and the white screen.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            Color(Utils.selectedBackgroundColor)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {

                                    Row(
                                        modifier = Modifier
                                            .padding(start = 25.dp, top = 25.dp, bottom = 25.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        // Font family, size, weight and colour all come from Utils
                                        // settings. With maxLines 1 and Ellipsis, a name wider
                                        // than the card is cut and ends in "…", and
                                        // includeFontPadding = false drops the extra space above
                                        // and below the glyphs.
                                        Text(
                                            it.questionName,
                                            fontFamily = Utils.selectedFontFamily,
                                            fontSize = Utils.fontSizeStyle.sp,
                                            fontWeight = selectedFontStyle,
                                            style = TextStyle(
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                            ),
                                            color = Color(Utils.selectedFontStyleColor),
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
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
        NoDataFound()
    }
}
