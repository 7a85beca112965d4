/*
 * Clears the detail-screen flag, then returns either to the category screen or to the question
 * list, depending on Utils.backScreenFlag.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Utils

class SearchBackAction(private val navHostController: NavHostController) : () -> Unit {
    override operator fun invoke() {
        // detailBackScreenFlag is cleared on both paths, before the branch runs.
        Utils.detailBackScreenFlag = ""
        // Only the exact string "home" leads to the category screen; any other value leads to the
        // question list.
        if (Utils.backScreenFlag == "home") {
            navHostController.navigate(NavScreens.categoryScreen.route)
        } else {
            // Unlike LibraryBackAction and SettingBackAction, this path leaves the ApiCalls
            // initial flags as they are and clears only the AdsCommon banner state.
            AdsCommon.alertBannerAdsView = null
            AdsCommon.adsVisible = false
            navHostController.navigate(NavScreens.questionListScreen.route)
        }
    }
}
