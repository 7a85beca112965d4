/*
 * Prepares shared state for the first category in the list and then opens the question list
 * screen. Before navigating, it resets the paging offset, the load flags and the ad banner state.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.questCATLoad
import com.velrovan.programsinc.Utils

internal class NavigateToQuestionList(   private val categorySelectAll: List<category_table>, private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        Utils.initialOffset = 0
        // Only element 0 is read; an empty list throws IndexOutOfBoundsException before any
        // navigation happens.
        Utils.category_id = categorySelectAll[0].categoryId
        Utils.category_name = categorySelectAll[0].categoryName
        // Same resets as Category_OnClick, so the question list fetches for this category.
        questCATLoad.value = false
        questCATInitial = false
        questUPDInitial = false
        AdsCommon.alertBannerAdsView = null
        AdsCommon.adsVisible = false
        // Navigation comes last, so every value above is set by the time the question list route
        // opens.
        navHostController.navigate(NavScreens.questionListScreen.route)
    }
}
