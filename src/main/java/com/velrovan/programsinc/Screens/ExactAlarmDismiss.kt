/*
 * Callable that closes the exact-alarm prompt by setting its shared permission flag to false.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.MutableState

private class ExactAlarmDismiss(
    private val exactAlarmPermission: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        exactAlarmPermission.value = false
    }
}
