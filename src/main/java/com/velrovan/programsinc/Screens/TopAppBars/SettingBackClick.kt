/*
 * Each back tap builds a new SettingBackAction for the same NavHostController and hands it to
 * ClickHelper.instance.clickOnce.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.ClickHelper

class SettingBackClick(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            SettingBackAction(navHostController)
        )
    }
}
