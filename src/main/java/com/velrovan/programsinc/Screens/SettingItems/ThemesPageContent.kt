/*
 * Adapts ThemesContent to a Scaffold's content slot, whose lambda receives PaddingValues.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * One shared lambda instance serves every scaffold that uses it.
 */
object ThemesPageContent {
    /**
     * The scaffold padding is dropped, so ThemesContent receives no insets.
     */
    internal val scaffoldContent: @Composable (PaddingValues) -> Unit = {
        ThemesContent()
    }
}
