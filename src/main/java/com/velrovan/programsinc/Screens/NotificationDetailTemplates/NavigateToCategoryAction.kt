/*
 * A callable action that clears the catUpdateInitial and catInitial flags in ApiCalls, then
 * navigates to the category screen's route.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.catInitial
import com.velrovan.programsinc.API.ApiCalls.catUpdateInitial
import com.velrovan.programsinc.Navigation.NavScreens

internal class NavigateToCategoryAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Both flags are set to false before navigate is called.
        catUpdateInitial = false
        catInitial = false
        navHostController.navigate(NavScreens.categoryScreen.route)
    }
}
