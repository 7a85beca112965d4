/*
 * Callable that sets the given expand flag to false, closing any dropdown reading it.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

class CloseQuestDropdownAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expand.value = false
    }
}
