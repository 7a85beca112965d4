package com.velrovan.programsinc.Screens.SettingItems

/**
NoOpBooleanCallback is an object that implements the Function1<Boolean, Unit> interface.
It represents a default no-operation callback function that does nothing when invoked, ignoring the value passed to it as a parameter.
 */

internal object NoOpBooleanCallback: Function1<Boolean, Unit> {
    /**
     * Accepts any value and returns Unit, so the caller's state is never touched.
     */
    override fun invoke(value: Boolean) {
    }
}
