/*
 * Measures every child, packs the children greedily into rows no wider than the incoming maxWidth,
 * then places the rows from top to bottom. Measuring builds a list of MeasuredRow values. Each one
 * holds its placeables, its running width and its tallest height. The placement pass walks that
 * list and adds the gaps between items and between rows.
 */
package com.velrovan.programsinc

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * Lays its children out left to right, wrapping to a new row when the next one does not fit;
 * each row is aligned by itemVerticalAlignment.
 */
@Composable
fun SimpleFlowRow(
    modifier: Modifier = Modifier,
    itemVerticalAlignment: Alignment.Horizontal,
    horizontalGap: Dp,
    verticalGap: Dp,
    content: @Composable () -> Unit
) = Layout(content, modifier) { measurables, constraints ->
    val hGapPx = horizontalGap.roundToPx()
    val vGapPx = verticalGap.roundToPx()
    val rows = mutableListOf<MeasuredRow>()
    // minWidth is set to zero so children are not stretched to the parent's minimum width, while
    // maxWidth still caps each child.
    val itemConstraints = constraints.copy(minWidth = 0)

    for (measurable in measurables) {
        val lastRow = rows.lastOrNull()
        val placeable = measurable.measure(itemConstraints)
        // Example: with maxWidth 100, gap 8 and widths 40, 40 and 30, the second item fits
        // (40+8+40=88). The third would need 126, so it opens a new row.
        if (lastRow != null && lastRow.width + hGapPx + placeable.width <= constraints.maxWidth) {
            rows[rows.lastIndex] = lastRow.copy(
                items = lastRow.items + placeable,
                width = lastRow.width + hGapPx + placeable.width,
                height = max(lastRow.height, placeable.height)
            )
        } else {
            rows.add(MeasuredRow(listOf(placeable), placeable.width, placeable.height))
        }
    }

    val width = rows.maxOfOrNull { it.width } ?: 0
    // max keeps the gap total at 0 when there are no rows. Without it, the total would be minus
    // one gap.
    val height = rows.sumOf { it.height } + max(vGapPx * (rows.size - 1), 0)
    val coercedWidth = width.coerceIn(constraints.minWidth, constraints.maxWidth)
    val coercedHeight = height.coerceIn(constraints.minHeight, constraints.maxHeight)

    layout(coercedWidth, coercedHeight) {
        var y = 0
        for (row in rows) {
            // The alignment offsets each row within the layout width and follows layoutDirection.
            // For example, centered, an 88px row in 100px starts at 6. Items sit at the top of
            // their row and are not aligned vertically.
            var x = itemVerticalAlignment.align(row.width, coercedWidth, layoutDirection)
            for (item in row.items) {
                item.place(x, y)
                x += item.width + hGapPx
            }
            y += row.height + vGapPx
        }
    }
}

/**
 * Width and height are vars and can change after construction. The item list cannot.
 */
private data class MeasuredRow(
    val items: List<Placeable>,
    var width: Int,
    var height: Int
)
