package com.velrovan.programsinc.Screens.TopAppBars

import android.os.Looper

import androidx.navigation.NavHostController

class QuestionDetailNavigateUp(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        // The same backNavigationInProgress guards all three QuestionDetail classes. A tap here blocks all of
        // them for 1000 ms.
        if (!backNavigationInProgress) {
            backNavigationInProgress = true
            navHostController.navigateUp()
            android.os.Handler(Looper.getMainLooper()).postDelayed(
                { backNavigationInProgress = false }, 1000
            )
        }
    }
}
