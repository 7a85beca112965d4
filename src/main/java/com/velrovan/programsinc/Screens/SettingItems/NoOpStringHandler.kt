/*
 * Ignores every string it receives; serves as the read-only field's change handler.
 */
package com.velrovan.programsinc.Screens.SettingItems

object NoOpStringHandler : (String) -> Unit {

    override fun invoke(it: String) {
        // No operation
    }
}
