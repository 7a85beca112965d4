/*
 * Slider change handler that stores each new slider value in the shared font spacing state.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

internal class FontSpaceSliderChange(
    private val sliderFontspace: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        sliderFontspace.value = it
    }
}
