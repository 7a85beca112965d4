/*
 * Draws a 1 dp divider that reads the shared darkMode flag: white when it is true, light gray
 * otherwise.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val libraryDivider : (@Composable () -> Unit) = {
    Divider(
        thickness = 1.dp,
        color = if(darkMode.value) Color.White else Color.LightGray
    )
}
