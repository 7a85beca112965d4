/*
 * Click handler for one category style option that writes the option's style into styleCatValue
 * and passes it to Utils.sharedhelper.putString under the Utils.styleCatValue key. It then closes
 * the menu.
 */
package com.velrovan.programsinc.Screens.SettingItems


import androidx.compose.runtime.MutableState

import com.velrovan.programsinc.Utils

internal class SelectCategoryStyleAction(
    private val catStyleOptions: List<Styles>,
    private val index: Int,
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        styleCatValue.value = catStyleOptions[index].style
        Utils.sharedhelper.putString(
            Utils.activity, Utils.styleCatValue,
            styleCatValue.value
        )
        expand.value = false
    }
}
