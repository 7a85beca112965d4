/*
 * Adapts StyleContent to a Scaffold's content slot, whose lambda receives PaddingValues.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * One shared lambda instance serves every scaffold that uses it.
 */
object StylePageContent {
    /**
     * The scaffold padding is ignored, so StyleContent gets no insets.
     */
    internal val scaffoldContent: @Composable (PaddingValues) -> Unit = {
        StyleContent()
    }
}
