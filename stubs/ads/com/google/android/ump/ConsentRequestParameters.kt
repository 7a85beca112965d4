// Stand-in for the consent SDK, which can't be had here (ads services are not rebuilt).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean) = this

        fun build() = ConsentRequestParameters()
    }
}
