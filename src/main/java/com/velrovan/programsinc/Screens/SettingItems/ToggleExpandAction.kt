/*
 * Callable that flips the expand flag, so each tap alternates between open and closed.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

class ToggleExpandAction(
    private val expand: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expand.value = !expand.value
    }
}
