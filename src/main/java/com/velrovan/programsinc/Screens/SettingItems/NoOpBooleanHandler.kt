/*
 * Callable that accepts a Boolean and ignores it, doing nothing.
 */
package com.velrovan.programsinc.Screens.SettingItems

object NoOpBooleanHandler : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // No operation
    }
}
