/*
 * Moves a layer at half the list's scroll speed. Each call adds the scroll since the previous call
 * to scrolledY and keeps the latest offset in previousOffset.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref

class ScrollTranslation(
    private val scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private val previousOffset: Ref.IntRef
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // If the offset goes from 30 to 50, scrolledY grows by 20 and the translation grows by 10.
        scrolledY.element += lazyListState.firstVisibleItemScrollOffset - previousOffset.element
        graphicsLayer.translationY = scrolledY.element * 0.5f
        previousOffset.element = lazyListState.firstVisibleItemScrollOffset
    }
}
