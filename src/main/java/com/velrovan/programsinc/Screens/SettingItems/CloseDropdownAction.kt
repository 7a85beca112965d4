/*
 * Callable that closes a dropdown by setting its shared expand flag to false.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

class CloseDropdownAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expand.value = false
    }
}
