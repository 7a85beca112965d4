/*
 * Holds the legal page's retry button label as a RowScope composable lambda, passed as a button's
 * content.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp

/**
 * The size is a fixed 15 sp through getScaledSp, with no tablet size. The text is read from
 * resources on each composition.
 */
object LegalPageLabels {
    /**
     * The retry label comes from resources so it can be translated. Its black text needs a light
     * button behind it.
     */
    internal val retryLabel: @Composable RowScope.() -> Unit = {
        val retry = stringResource(R.string.retry)
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = retry,
            color = Color.Black,
            fontFamily = fontFamily,
            fontSize = getScaledSp(15)
        )
    }
}
