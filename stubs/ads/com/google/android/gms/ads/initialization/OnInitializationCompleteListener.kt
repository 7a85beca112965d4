// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads.initialization

/**
 * Has no adapter statuses, unlike the SDK's.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
