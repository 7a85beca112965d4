// Stand-in for the consent SDK, which can't be had here.
package com.google.android.ump

import android.app.Activity

/** No consent is asked here: no form is available and consent is not required. */
class ConsentInformation internal constructor() {
    val isConsentFormAvailable = false
    val consentStatus = ConsentStatus.NOT_REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // Succeeds at once, ignoring params; the SDK fetches the status first and may fail.
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    object ConsentStatus {
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
    }
}
