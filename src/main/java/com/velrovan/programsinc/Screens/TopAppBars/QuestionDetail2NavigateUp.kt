package com.velrovan.programsinc.Screens.TopAppBars

import android.os.Looper

import androidx.navigation.NavHostController

class QuestionDetail2NavigateUp(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        // The same backNavigationInProgress is shared with the other detail screens. The guard clears 1000 ms
        // later on the main thread.
        if (!backNavigationInProgress) {
            backNavigationInProgress = true
            navHostController.navigateUp()
            android.os.Handler(Looper.getMainLooper()).postDelayed(
                { backNavigationInProgress = false }, 1000
            )
        }
    }
}
