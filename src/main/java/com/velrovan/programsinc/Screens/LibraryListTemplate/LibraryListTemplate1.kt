/*
 * Shows library entries as a scrolling list of QuestionListTemplate1Item rows, sending each row's
 * click to Library_OnClick with the whole list, the row index and the navigation controller; an
 * empty list shows NoDataFound_Library instead.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate1Item
import com.velrovan.programsinc.Screens.rememberForeverLazyListState

@Composable
fun LibraryListTemplate1(librarySelectAll: List<questionpage>, navHostController: NavHostController) {
    if (librarySelectAll.isNotEmpty()) {
        // The list state is requested under the fixed key "Overview", so every use of this
        // composable asks for that same key.
        LazyColumn(
            state = rememberForeverLazyListState(key = "Overview")
        ) {
            // Each row gets the whole list and its position rather than a single element.
            items(librarySelectAll.size) { index ->
                QuestionListTemplate1Item(librarySelectAll, index, onClick = {
                    Library_OnClick(
                        librarySelectAll,
                        index,
                        navHostController
                    )
                })
            }
        }
    } else {
        NoDataFound_Library()
    }
}
