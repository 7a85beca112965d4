/*
 * Slider change handler that copies each new slider value into both the font size state and the
 * font height state.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

internal class FontSizeSliderChange(
    private val sliderFontsize: MutableState<Float>,
    private val sliderFontheight: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        sliderFontsize.value = it
        sliderFontheight.value = it
    }

}
