/*
 * Shows a list of questionpage rows as a scrolling column of QuestionListTemplate2Item entries,
 * each opening through Library_OnClick, or a placeholder when the list is empty.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate2Item
import com.velrovan.programsinc.Screens.rememberForeverLazyListState

@Composable
fun LibraryListTemplate2(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {

    // An empty list shows NoDataFound_Library instead of a blank column.
    if (librarySelectAll.isNotEmpty()) {

        // The scroll state comes from the helper under the fixed key "Overview".
        val lazyState = rememberForeverLazyListState(key = "Overview")

        LazyColumn(state = lazyState) {
            // Items are built by index, so each entry and its click handler get the whole list
            // plus that index.
            items(librarySelectAll.size) { index ->

                QuestionListTemplate2Item(
                    librarySelectAll,
                    index,
                    onClick = {
                        Library_OnClick(librarySelectAll, index, navHostController)
                    }
                )
            }
        }
    } else {
        NoDataFound_Library()
    }
}
