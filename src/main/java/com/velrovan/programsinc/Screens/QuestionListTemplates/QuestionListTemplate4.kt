/*
 * Builds the same category question list as QuestionListTemplate3, with a dark or light background
 * and screen-dependent padding. It uses the same "Overview" list-state handling and the same row
 * click handler. Here the rows are produced from a count rather than from the list's items. When
 * the category has no questions, it shows NoDataFound instead.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils

@Composable
fun QuestionListTemplate4(navHostController: NavHostController) {
    // The questions for the current Utils.category_id, fetched on every recomposition. An empty
    // result sends control to the else branch.
    val questCATselectAll = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)

    if(questCATselectAll.isNotEmpty()) {

        // For example, with screenFlag "QuestionList" the content sits 60dp below the top and
        // 100dp above the bottom; elsewhere it fills the whole box.
        Box(modifier = Modifier.fillMaxSize()
            .background(if(darkMode.value) Color.Black else Color.White)
            .padding(top= if(Utils.screenFlag == "QuestionList") 60.dp else 0.dp,bottom= if(Utils.screenFlag == "QuestionList") 100.dp else 0.dp)) {
            // The state is chosen once per composition. SaveListStateOnDispose then stores
            // whichever state was picked under "Overview" with an empty second key when this
            // leaves composition.
            val lazyListState = if(Utils.initialOffset != 0)
                rememberForeverLazyListState("Overview")
            else
                rememberLazyListState()
            // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
            DisposableEffect(Unit) { SaveListStateOnDispose(lazyListState, "Overview", "") }
            LazyColumn(state = lazyListState) {
                // Only the size is given, so each row index runs from 0 to size minus one and
                // addresses questCATselectAll directly.
                items(
                    count = questCATselectAll.size,
                ) { itemIndex ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // The handler receives the whole list plus the position, not the
                                // single question object.
                                QuestionList_OnClick(
                                    questCATselectAll,
                                    itemIndex,
                                    navHostController
                                )
                            }
                            .padding(all = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The question name is cut to two lines with an ellipsis, so long names
                        // keep each row bounded in height.
                        Text(
                            text = questCATselectAll[itemIndex].questionName,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            color = Color.Unspecified
                        )
                    }
                }
            }
        }
    } else
        NoDataFound()
}
