/*
 * Passes a settings-item back tap to ClickHelper.instance.clickOnce as a new
 * SettingItemBackAction, carrying the NavHostController and the keyboard controller, which may be
 * null.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import com.velrovan.programsinc.ClickHelper

class SettingItemBackClick(private val navHostController: NavHostController,  private val keyboardController: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            SettingItemBackAction(navHostController, keyboardController)
        )
    }
}
