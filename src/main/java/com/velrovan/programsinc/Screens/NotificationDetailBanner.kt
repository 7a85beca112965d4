/*
 * Wraps AlertBannerAdsViews in an internal composable lambda so it can be passed as slot content.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.Composable
import com.velrovan.programsinc.Ads.AlertBannerAdsViews

internal val notificationDetailBanner : (@Composable () -> Unit) = {
    AlertBannerAdsViews()
}
