// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdInspectorError?)
}

object MobileAds {
    private var requestConfiguration = RequestConfiguration()

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener? = null) {
        // Completes before initialize returns; the SDK calls back once initialization finishes.
        listener?.onInitializationComplete(InitializationStatus())
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    /** There is no inspector here: reports at once that it could not open. */
    @JvmStatic
    fun openAdInspector(context: Context, listener: OnAdInspectorClosedListener) {
        listener.onAdInspectorClosed(AdInspectorError("Ad Inspector is not available in this build"))
    }
}
