/*
 * Keeps shared ad state in one companion object: two Compose-observed flags, plain status fields,
 * three nullable AdView slots, an interstitial counter with a fixed count of 7, and string
 * constants.
 */
package com.velrovan.programsinc.Ads

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.ads.AdView

class AdsCommon {
    companion object {
        /**
         * Compose state, so composables reading this or adsVisible recompose when it changes.
         */
        var adsLoadingDialog by mutableStateOf(false)
        var adsVisible by mutableStateOf(false)
        /**
         * Plain fields, unlike the two flags above, so changing them causes no recomposition.
         */
        var statusofAds: String = ""
        var adsShoworNot = false
        /**
         * All three AdView slots start null, so readers must null-check them.
         */
        var varBottomAdsView: AdView? = null
        var alertBannerAdsView: AdView? = null
        var varBottomBannerShareAdsView: AdView? = null
        var interstitialAdCount = 0
        const val InterstitialAdFixedCount = 7
        const val OpenId = "OpenAdId"
        const val BannerId = "BannerId"
        const val InterstitialId = "InterstitialId"
        const val AdsType = "AdsType"
        const val AdsSize = "AdsSize"
        const val MutipleInterstitialId = "MutipleInterstitialId"
        const val MutipleBannerId = "MutipleBannerId"
    }
}
