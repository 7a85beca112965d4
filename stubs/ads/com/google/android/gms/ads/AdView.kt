// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** An empty view: it loads nothing and tells its listener the load failed. */
class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    var adUnitId: String? = null

    /**
     * Discards the size, which the SDK's AdView stores.
     */
    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) {
        // Fails synchronously; the SDK calls back later.
        adListener?.onAdFailedToLoad(LoadAdError("Ads are not available in this build"))
    }
}
