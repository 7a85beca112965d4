// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor() {
    companion object {
        @JvmField val SMART_BANNER = AdSize()
        @JvmField val MEDIUM_RECTANGLE = AdSize()

        /**
         * Ignores both arguments; the SDK sizes an adaptive banner from the given width.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize()
    }
}
