/*
 * Click handler for one quest style option that writes the option's style into styleQuestValue and
 * passes it to Utils.sharedhelper.putString under the Utils.styleQuestValue key. It then closes
 * the menu.
 */
package com.velrovan.programsinc.Screens.SettingItems


import androidx.compose.runtime.MutableState

import com.velrovan.programsinc.Utils

class SelectQuestStyleAction(
    private val questStyleOptions: List<Styles>,
    private val index: Int,
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        styleQuestValue.value = questStyleOptions[index].style
        Utils.sharedhelper.putString(
            Utils.activity, Utils.styleQuestValue,
            styleQuestValue.value
        )
        expand.value = false
    }
}
