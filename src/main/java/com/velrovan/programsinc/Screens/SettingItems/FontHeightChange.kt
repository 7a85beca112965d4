/*
 * Change callback that copies each value it receives into the shared line-height state.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

class FontHeightChange(
    private val sliderFontHeight: MutableState<Float>,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        sliderFontHeight.value = value
    }
}
