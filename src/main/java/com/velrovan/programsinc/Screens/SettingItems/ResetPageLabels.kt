/*
 * Holds the reset page's two button labels, confirm and reset, as RowScope composable lambdas that
 * buttons take as their content.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp

/**
 * Both labels read their text from resources and use 15 sp with no tablet size, so they match each
 * other on every device.
 */
object ResetPageLabels {
    /**
     * Confirm label. SemiBold sets it apart from the plain reset label below. No color is given,
     * so Text takes the ambient content color, such as the enclosing button's.
     */
    internal val yesLabel: @Composable RowScope.() -> Unit = {
        val yes = stringResource(R.string.yes)
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = yes,
            fontSize = getScaledSp(15),
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
    }
    /**
     * The text comes from R.string.reset3 in normal weight. Like yesLabel, it sets no color and
     * takes the button's content color.
     */
    internal val resetLabel: @Composable RowScope.() -> Unit = {
        val reset = stringResource(R.string.reset3)
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = reset,
            fontSize = getScaledSp(15),
            fontFamily = fontFamily
        )
    }
}
