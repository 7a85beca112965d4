/*
 * Consumes each drag event and adds its horizontal delta to a shared offset state, so another
 * handler can read the total when the drag ends.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetAction(
    private val offsetX: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        // Only horizontal movement accumulates.
        offsetX.value = offsetX.value + offset.x
    }
}
