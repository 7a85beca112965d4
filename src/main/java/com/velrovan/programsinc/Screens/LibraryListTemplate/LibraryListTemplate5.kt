/*
 * Shows library questions as a scrolling list of full-width tappable rows, or a no-data screen
 * when the list is empty. Each row displays its question name, and its click builds a
 * LibraryListTemplate5Click holding the whole list, the row index and the nav controller.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate5ItemContent

@Composable
fun LibraryListTemplate5(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {
    // An empty list skips the LazyColumn entirely rather than rendering zero rows.
    if (librarySelectAll.isNotEmpty()) {
        LazyColumn {
            // Rows are built by position, so index runs from 0 to size - 1. The handler receives
            // that index instead of the item itself.
            items(librarySelectAll.size) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = LibraryListTemplate5Click(librarySelectAll, index, navHostController))
                ) { QuestionListTemplate5ItemContent(librarySelectAll[index].questionName) }
            }
        }
    } else {
        NoDataFound_Library()
    }
}
