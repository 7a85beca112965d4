/*
 * Click handler that sets the selected family to the text of the font at the index given at
 * construction. An out-of-range index throws when clicked.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

class FontSelectClick(
    private val fontFamilySelect: MutableState<String>,
    private val fontlistes: List<webview_fonts>,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        fontFamilySelect.value = fontlistes[index].text
    }
}
