/*
 * Pops one back-stack entry with navigateUp, then blocks further pops through
 * backNavigationInProgress until a main-looper callback clears it 1000 ms later.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import android.os.Looper

import androidx.navigation.NavHostController

class QuestionDetail1NavigateUp(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        if (!backNavigationInProgress) {
            backNavigationInProgress = true
            navHostController.navigateUp()
            // The reset is posted whether or not navigateUp found an entry to pop, so the guard
            // holds for the full 1000 ms either way.
            android.os.Handler(Looper.getMainLooper()).postDelayed(
                { backNavigationInProgress = false }, 1000
            )
        }
    }
}
