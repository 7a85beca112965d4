/*
 * Shows a scrollable list of library entries, or a no-data screen when the list is empty.
 * LibraryListTemplate4 gives the whole list and an index to LibraryListTemplate4Item for each row.
 * Each row's click passes that same list, index and navigation controller to Library_OnClick. The
 * scroll position is kept under the fixed key "Overview" through rememberForeverLazyListState.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun LibraryListTemplate4(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {

    // The list state is only created when there is something to show, so an empty list never
    // touches the remembered scroll position.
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

// Row for style "3", laid out as the row of QuestionListTemplate4.
@Composable
fun LibraryListTemplate4Item(librarySelectAll: List<questionpage>, index: Int, onClick: () -> Unit) {
    // Because clickable comes before padding, the 8 dp padding is inside the click target, and the
    // full-width row can be tapped anywhere.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(all = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Names longer than two lines end in an ellipsis. With Color.Unspecified, the text takes
        // its color from the surrounding style.
        Text(
            text = librarySelectAll[index].questionName,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = Color.Unspecified
        )
    }
}
