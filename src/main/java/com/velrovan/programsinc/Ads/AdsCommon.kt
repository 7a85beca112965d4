package com.velrovan.programsinc.Ads

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.ads.AdView

class AdsCommon {
    companion object {
        /**
         * Compose state, so composables reading this or AdsVisible recompose when it changes.
         */
        var AdsLoadingDialog by mutableStateOf(false)
        var AdsVisible by mutableStateOf(false)
        /**
         * Plain fields, unlike the two above: writing them never triggers recomposition.
         */
        var StatusofAds: String = ""
        var AdsShoworNot = false
        var varBottomAdsView: AdView? = null
        var AlertBannerAdsView: AdView? = null
        var varBottomBannerShareAdsView: AdView? = null
        var InterstitialAdCount = 0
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
