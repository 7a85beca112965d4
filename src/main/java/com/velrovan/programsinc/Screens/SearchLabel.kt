/*
 * Shows the fixed word Search in gray, centered, at 14 scaled sp in the regular font.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp

/**
 * The text is a literal rather than a string resource, so unlike the retry labels it does not
 * change with the locale; this lambda takes no receiver scope.
 */
private val searchLabel : (@Composable () -> Unit) = {
    val font = FontFamily(Font(R.font.regular))
    Text(
        text = "Search",
        color = Color.Gray,
        fontSize = getScaledSp(14),
        fontFamily = font,
        textAlign = TextAlign.Center

    )
}
