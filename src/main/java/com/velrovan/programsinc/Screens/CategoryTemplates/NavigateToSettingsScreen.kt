/*
 * Opens the settings screen through the given NavHostController when invoked, without changing any
 * state first.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.Navigation.NavScreens

internal class NavigateToSettingsScreen(   private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(NavScreens.settingScreen.route)
    }
}
