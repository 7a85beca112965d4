package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref

// Moves the layer by half of the distance the list has scrolled since the last frame.
internal class ScrollLinkedTranslation(
    private val scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private val previousOffset: Ref.IntRef,
) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Adds only this frame's change. For example, a scroll offset going from 40 to 100 adds
        // 60, and the layer moves 30.
        scrolledY.element += (lazyListState.firstVisibleItemScrollOffset - previousOffset.element).toFloat()
        graphicsLayerScope.translationY = scrolledY.element * 0.5f
        // Stored so the next frame adds only its own change.
        previousOffset.element = lazyListState.firstVisibleItemScrollOffset
    }
}
