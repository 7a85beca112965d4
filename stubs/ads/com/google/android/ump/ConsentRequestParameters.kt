// Stand-in for the consent SDK, which can't be had here.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * Drops the flag; the SDK applies it.
         */
        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean) = this

        fun build() = ConsentRequestParameters()
    }
}
