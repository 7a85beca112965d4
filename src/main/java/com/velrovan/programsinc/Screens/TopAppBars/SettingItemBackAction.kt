/*
 * Sends back from a settings item to one of three screens, chosen by two Utils flags that are
 * checked in order and consumed when they match.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController

import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Utils

class SettingItemBackAction(private val navHostController: NavHostController, private val keyboardController: SoftwareKeyboardController?) : () -> Unit {
    override operator fun invoke() {
        println("screenflagg....." + Utils.screenFlag)
        // feedbackScreenFlag is checked before catTemp3ScreenFlag, and a matched flag is reset to
        // 0. For example, with both set to 1, the first press opens the about-us page, and a
        // second press, with catTemp3ScreenFlag still 1, opens the category screen.
        if (Utils.feedbackScreenFlag == 1) {
            Utils.feedbackScreenFlag = 0
            navHostController.navigate(NavScreens.aboutUSPage.route)
        } else if (Utils.catTemp3ScreenFlag == 1) {
            Utils.catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)
        } else {
            // Only the settings path hides the keyboard, and a null controller skips the call.
            keyboardController?.hide()
            navHostController.navigate(NavScreens.settingScreen.route)
        }
    }
}
