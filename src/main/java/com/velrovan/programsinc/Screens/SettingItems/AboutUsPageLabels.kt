/*
 * Keeps the retry button's label as a RowScope composable lambda. That is the shape a Material
 * button takes as its content, so callers can pass it directly.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

/**
 * As an object, it holds one lambda instance that every button shares. The "Try Again" text is a
 * literal, so it stays the same in every locale.
 */
object AboutUsPageLabels {
    /**
     * Retry button label. It is 18 sp on tablets and 16 sp otherwise, and the white text needs a
     * dark or colored button behind it.
     */
    internal val tryAgainLabel: @Composable RowScope.() -> Unit = {
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        val fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(18) else getScaledSp(16)
        Text(
            text = "Try Again",
            color = Color.White,
            fontFamily = fontFamily,
            fontSize = fontSize
        )
    }
}
