/*
 * Top-level color constants that the app's screens import by name from the theme package.
 */
package com.velrovan.programsinc.ui.theme

import androidx.compose.ui.graphics.Color

val starblue = Color(0xFF1E88E5)
val staryellow = Color(0xFFFFC107)
val goldColor = Color(0xFFFFD700)
val borderblue = Color(0xFF1565C0)
val lightBlueColor = Color(0xFF03A9F4)
