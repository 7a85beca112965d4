/*
 * Handles a tap on a category grid cell. It stores the chosen category's id and name in shared
 * Utils state, resets the offset, the loading flags and the ad state, and then navigates to the
 * question list route.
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

/**
 * Because it implements () -> Unit, an instance can be passed directly wherever a click lambda is
 * expected.
 */
internal class CategoryTemplate14ItemClick(
    private val categorySelectAll: List<category_table>,
    private val index: Int,
    private val navHostController: NavHostController
) : () -> Unit {

    override fun invoke() {
        Utils.category_id = categorySelectAll[index].categoryId
        Utils.category_name = categorySelectAll[index].categoryName
        // All of these writes come before navigate, so the new values are already in place when
        // the question list route opens.
        Utils.initialOffset = 0
        questCATLoad.value = false
        questCATInitial = false
        questUPDInitial = false
        AdsCommon.alertBannerAdsView = null
        AdsCommon.adsVisible = false
        navHostController.navigate(NavScreens.questionListScreen.route)
    }
}
