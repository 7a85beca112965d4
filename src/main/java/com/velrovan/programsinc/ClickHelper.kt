package com.velrovan.programsinc

class ClickHelper private constructor() {

    private var lastEventTimeMs: Long = 0

    companion object {
        @Volatile
        private var instance: ClickHelper? = null

        fun getInstance(): ClickHelper {
            return instance ?: synchronized(this) {
                instance ?: ClickHelper().also { instance = it }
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
        // Updated even when the event is skipped, so taps under 300 ms apart keep suppressing it.
        lastEventTimeMs = getNow()
    }
}
