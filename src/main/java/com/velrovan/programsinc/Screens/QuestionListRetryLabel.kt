/*
 * Holds a private composable lambda, used as RowScope content, that shows the localized retry
 * string in black at 15 scaled sp in the regular font.
 */
package com.velrovan.programsinc.Screens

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
 * Being private, it can be passed as row content only from within this file; a new FontFamily is
 * built on each call.
 */
private val questionListRetryLabel : (@Composable RowScope.() -> Unit) = {
    val font = FontFamily(Font(R.font.regular))
    val  retry = stringResource(R.string.retry)


    Text(
        text = retry,
        color = Color.Black,
        fontSize = getScaledSp(15),
        fontFamily = font
    )
}
