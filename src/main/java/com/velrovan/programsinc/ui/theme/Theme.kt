/*
 * Wraps the given content in MaterialTheme with its default colors, typography and shapes, and
 * adds nothing else.
 */
package com.velrovan.programsinc.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun QuestionBankTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
