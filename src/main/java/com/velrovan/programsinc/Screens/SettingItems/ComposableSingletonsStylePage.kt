package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletonsStylePage {
    /**
     * The scaffold padding is ignored, so StyleContent gets no insets.
     */
    internal val lambda_1: @Composable (PaddingValues) -> Unit = {
        StyleContent()
    }
}
