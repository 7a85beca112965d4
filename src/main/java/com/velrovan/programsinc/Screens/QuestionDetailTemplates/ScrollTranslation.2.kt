package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref

/**
 * Graphics-layer block that tracks the first visible item's scroll and shifts the layer by half
 * that distance.
 */
private class ScrollTranslation(
    private val previousOffset: Ref.IntRef,
    private val lazyListState: LazyListState,
    private val scrolledY: Ref.FloatRef
    ) : Function1<GraphicsLayerScope, Unit> {
        override fun invoke(
            graphicsLayer: GraphicsLayerScope
        ) {
            val currentOffset = lazyListState.firstVisibleItemScrollOffset
            // A negative delta when scrolling up reduces the total. Example: offset 0 to 40 gives
            // scrolledY 40 and translation 20.
            val delta = currentOffset - previousOffset.element
            scrolledY.element += delta
            previousOffset.element = currentOffset

            // Apply half of the scrolled distance as a parallax offset
            graphicsLayer.translationY = scrolledY.element * 0.5f
        }
    }
