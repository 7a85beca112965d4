/*
 * Adds a grid to a LazyColumn or LazyRow scope. The scope gets one lazy item per row, so rows
 * compose only when they are near the viewport. Each row has nColumns equal-weight cells. The
 * caller's itemContent is invoked with the flat item index.
 */
package com.velrovan.quizapp.CustomShapes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A grid inside a LazyColumn: one full-width row per nColumns items, equal-width cells, the last
 * row padded with empty cells.
 */
fun LazyListScope.gridItems(
    count: Int,
    nColumns: Int,
    itemContent: @Composable BoxScope.(Int) -> Unit
) {
    // This is ceiling division. Count 7 with nColumns 3 gives 1 + 6/3 = 3 rows. The count 0 case
    // is checked first, because 1 + (-1)/3 would give 1 and draw an empty row.
    val rows = if (count == 0) 0 else 1 + (count - 1) / nColumns
    items(rows) { rowIndex ->
        Row(modifier = Modifier.fillMaxWidth()) {
            for (columnIndex in 0 until nColumns) {
                // Example: row 2, column 1 with 3 columns gives index 7.
                val itemIndex = rowIndex * nColumns + columnIndex
                Box(modifier = Modifier.weight(1f)) {
                    // Cells past count stay as empty weighted boxes, so cells in a short last row
                    // keep the same width as those above.
                    if (itemIndex < count) itemContent(itemIndex)
                }
            }
        }
    }
}
