// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads

class RequestConfiguration {
    fun toBuilder() = Builder()

    class Builder {
        // Drops the IDs; the SDK keeps them.
        fun setTestDeviceIds(testDeviceIds: List<String>) = this

        fun build() = RequestConfiguration()
    }
}
