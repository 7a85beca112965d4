/*
 * An invocable object that does nothing when called.
 */
package com.velrovan.programsinc.Screens

internal object SettingContentEmptyAction: () -> Unit {
    override fun invoke() {


    }

}
