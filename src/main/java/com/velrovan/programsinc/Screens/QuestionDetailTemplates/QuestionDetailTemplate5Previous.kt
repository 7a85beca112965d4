/*
 * Steps the shared selectedId back by one, counting the call in the same counter used by
 * QuestionDetailTemplate5Next.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Ads.loadInterstitialAd
import com.velrovan.programsinc.Screens.selectedId

object QuestionDetailTemplate5Previous: ()->Unit {
    override fun invoke() {

        AdsCommon.interstitialAdCount = AdsCommon.interstitialAdCount + 1
        // Show an interstitial ad after every eighth navigation
        if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
            // Since the counter is shared, back and forward moves add to one total before an ad
            // loads.
            AdsCommon.interstitialAdCount = 0
            loadInterstitialAd()
        }
        selectedId.value = selectedId.value.minus(1)
    }
}
