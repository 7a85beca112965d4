/*
 * Moves one step up the navigation hierarchy of the given controller when invoked.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.navigation.NavHostController

class QuestionDetailTemplate5NavigateUp(
    private val navHostController: NavHostController
): ()->Unit {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
