package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.rememberForeverLazyListState

/**
 * Shows the entries as a scrolling column, or the no-data view when the list is empty. Each row
 * and its click handler get the whole list and an index.
 */
@Composable
fun LibraryListTemplate4(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {

    // The list state is only remembered while entries exist.
    if (librarySelectAll.isNotEmpty())
    {
        //Persistent lazy list state
        val listState = rememberForeverLazyListState(
            key = "Overview"
        )

        //Lazy Column Starts Here
        LazyColumn(
            state = listState,
            reverseLayout = false,
        ){

            //Lazy column items
            items(librarySelectAll.size) { index ->
                LibraryListTemplate4Item(librarySelectAll, index, onClick = {
                    Library_OnClick(librarySelectAll, index, navHostController)
                })
            }
        }
    }
    else
    {
        NoDataFound_Library()
    }

}
