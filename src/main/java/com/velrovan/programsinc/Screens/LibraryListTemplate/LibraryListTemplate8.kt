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
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate8ItemContent

/**
 *
 * `LibraryListTemplate8` is a Composable that displays a list of questions in a LazyColumn.
 * If the list is empty, it displays a "No Data Found" screen.
 *
 * @param librarySelectAll The list of questions to display.
 * @param navHostController The NavHostController for navigation.
 */
@Composable
fun LibraryListTemplate8(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {
    // An empty list never builds the LazyColumn; the no-data screen is shown in its place.
    if (librarySelectAll.isNotEmpty()) {
        LazyColumn {
            // Indices run from 0 to size minus 1, and each is handed to its row's click handler,
            // so index always points into the same librarySelectAll that built the rows.
            items(librarySelectAll.size) { index ->
                // Each row opens the entry at its position
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = LibraryListItemOnClick(
                                librarySelectAll = librarySelectAll,
                                index = index,
                                navHostController = navHostController
                            )
                        )
                ) {
                    QuestionListTemplate8ItemContent(librarySelectAll[index].questionName, librarySelectAll[index].questionImage, librarySelectAll[index].markasread)
                }
            }
        }
    } else {
        NoDataFound_Library()
    }
}
