package com.velrovan.programsinc.Screens.SettingItems

/**
NoOpStringCallback object, which is a no-operation callback function that does not perform any action when invoked.
This object is used as a default lambda for callback functions that do not require any implementation when invoked.
It can be passed as a parameter to a function that requires a callback function, but in this case, the function will not have any
functionality when the callback is invoked.
 */

internal object NoOpStringCallback: Function1<String, Unit> {
    /**
     * Any string, including an empty one, is ignored. Callers that pass this get no reaction to
     * the value.
     */
    override fun invoke(value: String) {
    }
}
