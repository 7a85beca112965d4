/*
 * Holds a private RowScope composable that shows the literal Dont Allow in light gray at 16 scaled
 * sp in the default font.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.programsinc.getScaledSp

private val settingDontAllowLabel : (@Composable RowScope.() -> Unit) = {
    Text(text = "Dont Allow", color = Color.LightGray, fontSize = getScaledSp(16))
}
