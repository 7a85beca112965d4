package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.runtime.MutableState

/**
this class is implementing the Function0<Unit> lambda function. When called, this dismiss action sets the value of MutableState object expand to false,
 meaning the associated panel is collapsed.

@param expand A mutable state boolean that indicates whether the panel is expanded or collapsed.

@return This class implements the Function0<Unit> lambda function, so it does not return anything explicitly. It only changes the value of the MutableState object expand.
Note that expand is passed as a private parameter to the class constructor. This means that only the class can access this variable directly.
 */

internal class StyleDismissAction(
    private val expand: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        // Sets false rather than toggling, so repeated dismiss calls leave the panel collapsed and
        // never reopen it.
        expand.value = false
    }

}
