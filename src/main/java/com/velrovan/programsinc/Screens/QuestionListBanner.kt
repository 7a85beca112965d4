/*
 * Wraps AlertBannerAdsViews in a public composable lambda for passing as content.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.Composable
import com.velrovan.programsinc.Ads.AlertBannerAdsViews

val questionListBanner : (@Composable () -> Unit) = {
    AlertBannerAdsViews()
}
