/*
 * Debounces repeated actions through one lazily created shared instance: clickOnce runs its
 * callback only when at least 300 ms have passed since the previous call.
 */
package com.velrovan.programsinc

class ClickHelper private constructor() {

    private var lastEventTimeMs: Long = 0

    companion object {
        @Volatile
        private var sInstance: ClickHelper? = null

        // The one shared instance, reached as ClickHelper.instance or ClickHelper.getInstance().
        val instance: ClickHelper
            @JvmName("instance") get() = getInstance()

        fun getInstance(): ClickHelper {
            return sInstance ?: synchronized(this) {
                sInstance ?: ClickHelper().also { sInstance = it }
            }
        }
    }

    private fun getNow(): Long {
        return System.currentTimeMillis()
    }

    fun clickOnce(event: () -> Unit) {
        if (getNow() - lastEventTimeMs >= 300) {
            event.invoke()
        }
        // Updated even when the event was skipped, so taps at t, t+200 and t+450 ms run only the
        // first.
        lastEventTimeMs = getNow()
    }
}
