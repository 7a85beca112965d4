package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The next or previous question is chosen only when the drag ends, never while it is moving.
 */
suspend fun PointerInputScope.swipeGestures(
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>
) = detectDragGestures(
    onDragEnd = SwipeEndAction(offsetX, minSwipeOffset),
    onDrag = DragOffsetAction(offsetX)
)
