/*
 * Shows the saved library entries as a scrolling list of QuestionListTemplate6Item rows, or shows
 * NoDataFound_Library when the list is empty. Every row click goes to Library_OnClick with the
 * list, the row's index and the navigation controller.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.QuestionListTemplate6Item
import com.velrovan.programsinc.Screens.rememberForeverLazyListState

/**
 * Library list for style "4", with the rows of QuestionListTemplate6.
 */
@Composable
fun LibraryListTemplate6(librarySelectAll: List<questionpage>, navHostController: NavHostController) {
    if (librarySelectAll.isNotEmpty()) {
        LazyColumn(
            state = rememberForeverLazyListState(key = "Overview")
        ) {
            // Rows are created by count and position with no keys, so each row is tied to its
            // index in librarySelectAll.
            items(librarySelectAll.size) { index ->
                QuestionListTemplate6Item(librarySelectAll, index, onClick = {
                    Library_OnClick(librarySelectAll, index, navHostController)
                })
            }
        }
    } else {
        NoDataFound_Library()
    }
}
