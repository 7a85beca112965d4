/*
 * Pairs a display label with the Compose FontFamily it selects.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.ui.text.font.FontFamily

data class webview_fonts(
    var text: String,
    var font: FontFamily
)
