/*
 * Wraps AlertBannerAds in an internal composable lambda for passing as content.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.Composable
import com.velrovan.programsinc.Ads.AlertBannerAds

internal val questionDetailBanner : (@Composable () -> Unit) = {
    AlertBannerAds()
}
