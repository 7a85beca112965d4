// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/** Never loads: load() always reports failure, so no instance is ever handed out. */
abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // Fails before load returns; the SDK calls back later.
            loadCallback.onAdFailedToLoad(LoadAdError("Ads are not available in this build"))
        }
    }
}
