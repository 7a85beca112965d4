/*
 * Chooses where back goes from this top bar, using the screen recorded in Utils.backScreenFlag.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Utils

class LibraryBackAction(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        // Only the exact string "home" leads to the category screen; every other value takes the
        // question-list path.
        if (Utils.backScreenFlag == "home") {
            navHostController.navigate(NavScreens.categoryScreen.route)
        } else {
            // Only the question-list path resets both ApiCalls initial flags and clears the
            // AdsCommon banner view and ad visibility; the home path leaves all four unchanged.
            questUPDInitial = false
            questCATInitial = false
            AdsCommon.alertBannerAdsView = null
            AdsCommon.adsVisible = false
            navHostController.navigate(NavScreens.questionListScreen.route)
        }
    }
}
