/*
 * Keeps the font settings page's save button label as a RowScope composable lambda that a button
 * takes as its content.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp

/**
 * As an object, it is created once, so every place that uses the label shares the same lambda.
 */
object FontPageLabels {
    /**
     * This label has a fixed 15 sp with no tablet size, unlike the other pages' labels. The white
     * text needs a filled button.
     */
    internal val saveChangesLabel: @Composable RowScope.() -> Unit = {
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = "Save changes",
            color = Color.White,
            fontFamily = fontFamily,
            fontSize = getScaledSp(15)
        )
    }
}
