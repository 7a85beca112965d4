/*
 * Advances the shared selectedId by one and counts the call in AdsCommon.interstitialAdCount.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Ads.loadInterstitialAd
import com.velrovan.programsinc.Screens.selectedId

object QuestionDetailTemplate5Next: ()->Unit {
    override fun invoke() {
        AdsCommon.interstitialAdCount = AdsCommon.interstitialAdCount + 1
        // Show an interstitial ad after every eighth navigation
        if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
            // Resetting to zero restarts the count. For example, with a limit of 3, calls 1 to 3
            // only count and call 4 loads an ad.
            AdsCommon.interstitialAdCount = 0
            loadInterstitialAd()
        }
        selectedId.value = selectedId.value.plus(1)
    }
}
