// Stand-in for the consent SDK, which can't be had here.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
