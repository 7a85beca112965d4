/*
 * Routes a tap on a menu card by its position. The first two positions open the library screen
 * with a preset tab, the third opens the themes page, and any other index opens the font page.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.selectedTab
import com.velrovan.programsinc.Utils

internal class CategoryTemplate3MenuNavigation(   private val index: Int, private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        if (index == 0) {
            // selectedTab is written before navigate, so the value 0 or 1 is already in place when
            // the library route is opened.
            selectedTab.value = 0
            navHostController.navigate(NavScreens.libraryScreen.route)

        } else if (index == 1) {
            selectedTab.value = 1
            navHostController.navigate(NavScreens.libraryScreen.route)

        }else if (index == 2) {
            Utils.catTemp3ScreenFlag = 1
            navHostController.navigate(NavScreens.themesPage.route)

        }else {
            Utils.catTemp3ScreenFlag = 1
            navHostController.navigate(NavScreens.fontPage.route)

        }
    }
}
