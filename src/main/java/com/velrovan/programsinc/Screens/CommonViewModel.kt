/*
 * Holds Compose state flags for loading, failure, exit, alert and rate-us dialogs, plus a fixed
 * list of gradient colour pairs. Screens read and write these flags directly, and each change
 * triggers recomposition of any composable reading them.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel

class CommonViewModel : ViewModel() {
    /**
     * Flags start false; nothing in this class sets them, so callers own every transition.
     */
    val apiCatLoad = mutableStateOf(false)
    val categoryloader = mutableStateOf(false)
    val apiCatFail = mutableStateOf(false)
    val exitAlert = mutableStateOf(false)
    /**
     * Declared with var, so a pair's colours can be reassigned after the list is built.
     */
    data class ColorMix(var topcol:Color,var botcol:Color)

    val questListLoader = mutableStateOf(false)
    val questCATFail = mutableStateOf(false)

    val alertMsg = mutableStateOf(false)

    /**
     * Eight entries: the first four pairs repeat once in the same order, so entry i matches entry
     * i+4.
     */
    val colorList =  listOf(
        ColorMix(Color(android.graphics.Color.parseColor("#f5ab67")), Color(android.graphics.Color.parseColor("#fbb536"))),
        ColorMix(Color(android.graphics.Color.parseColor("#00a8d0")), Color(android.graphics.Color.parseColor("#00aad2"))),
        ColorMix(Color(android.graphics.Color.parseColor("#17a68b")), Color(android.graphics.Color.parseColor("#31df81"))),
        ColorMix(Color(android.graphics.Color.parseColor("#c92a3d")), Color(android.graphics.Color.parseColor("#ea5b57"))),
        ColorMix(Color(android.graphics.Color.parseColor("#f5ab67")), Color(android.graphics.Color.parseColor("#fbb536"))),
        ColorMix(Color(android.graphics.Color.parseColor("#00a8d0")), Color(android.graphics.Color.parseColor("#00aad2"))),
        ColorMix(Color(android.graphics.Color.parseColor("#17a68b")), Color(android.graphics.Color.parseColor("#31df81"))),
        ColorMix(Color(android.graphics.Color.parseColor("#c92a3d")), Color(android.graphics.Color.parseColor("#ea5b57")))
    )
    // Rate Us
    val rate_us = mutableStateOf(false)

}
