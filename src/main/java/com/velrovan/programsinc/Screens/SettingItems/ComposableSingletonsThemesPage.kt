package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletonsThemesPage {
    /**
     * The scaffold padding is dropped, so ThemesContent receives no insets.
     */
    internal val lambda_1: @Composable (PaddingValues) -> Unit = {
        ThemesContent()
    }
}
