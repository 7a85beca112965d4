/*
 * Moves the header up at half the scroll distance and fades it, reaching zero alpha once scrolling
 * passes half the header height.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class HeaderFadeEffect(
    private val scroll: ScrollState,
    private val headerHeightPx: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value / 2f // Parallax effect
        // With headerHeightPx 400 and scroll 100, alpha is 0.5.
        graphicsLayer.alpha = (-2f / headerHeightPx) * scroll.value + 1
    }
}
