/*
 * Renders a scrollable list of questionpage rows, each showing its questionName, or
 * NoDataFound_Library when the list is empty. Every row gets its own LibraryListTemplate3OnClick
 * built from the whole list, that row's index and the nav controller, so a tap passes all three on
 * to Library_OnClick.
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
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun LibraryListTemplate3(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {
    if (librarySelectAll.isNotEmpty()){
        // Scroll state comes from rememberForeverLazyListState under the key "Overview" instead of
        // a plain remembered state.
        LazyColumn(
            state = rememberForeverLazyListState("Overview"),
        ) {
            // Items are generated by count, so the index both reads the row's entry and tells the
            // click handler which entry was chosen.
            items(librarySelectAll.size) { index ->
                // Each row opens the selected library entry when tapped
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = LibraryListTemplate3OnClick(librarySelectAll, index, navHostController))
                        .padding(all = 8.dp)
                ) {
                    // Two lines with an ellipsis cap each row's height, however long questionName
                    // is.
                    Text(
                        text = librarySelectAll[index].questionName,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = Color.Unspecified
                    )
                }
            }
        }
    } else {
        NoDataFound_Library()
    }
}
