/*
 * Shows the questions of the current category as a full-screen scrolling list, or a no-data view
 * when the category query returns nothing. The background follows the dark-mode flag, and the 60dp
 * top and 100dp bottom padding apply only when the screen flag equals "QuestionList". The list
 * uses either a persistent state under the key "Overview" or a fresh one, and that state is saved
 * when the list leaves composition. Each row hands its tap to the shared click handler, which also
 * gets the navigation controller.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.QuestionListTemplate6Item
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils

@Composable
fun QuestionListTemplate6(
    navHostController: NavHostController
) {

    // The query is called directly in the composable body, so it runs again on every
    // recomposition; its result decides both the empty check and the row count.
    val questCATselectAll = Utils.questionCATDbVmObj.QuestionCATSelectByCategory( Utils.category_id)

    if (questCATselectAll.isNotEmpty()) {

            Box(
                Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White)
                    .padding(
                        start = 0.dp,
                        top = if (Utils.screenFlag == "QuestionList") 60.dp else 0.dp,
                        end = 0.dp,
                        bottom = if (Utils.screenFlag == "QuestionList") 100.dp else 0.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // Keep the scroll position across navigation when an offset was stored
                val state = if (Utils.initialOffset != 0) {
                    // Only a nonzero stored offset picks the persistent state.
                    rememberForeverLazyListState("Overview")
                } else {
                    // With no stored offset the list starts at the top.
                    rememberLazyListState()
                }
                // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
                DisposableEffect(Unit) { SaveListStateOnDispose(state, "Overview", "") }
                LazyColumn(state = state) {
                    // One row per query result; the whole list and its index go to both the row
                    // and the click handler, so they read the same entry.
                    items(questCATselectAll.size
                    ) { index ->

                        QuestionListTemplate6Item(
                            questCATselectAll = questCATselectAll,
                            index = index,
                            onClick = {
                                QuestionList_OnClick(questCATselectAll, index, navHostController)
                            }
                        )
                    }
                }
            }
        }
    else {
        // Reached when the category query returns an empty list.
        NoDataFound()
    }
}
