/*
 * Callback that moves up one level in navigation through the held NavHostController when invoked.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override operator fun invoke() {
        navHostController.navigateUp()
    }
}
