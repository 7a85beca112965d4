/*
 * Always navigates to the category screen's route, without the flag checks or shared ad and API
 * state changes that the Library and Search actions make.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.Navigation.NavScreens

class ListBackAction(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navHostController.navigate(NavScreens.categoryScreen.route)
    }
}
