/*
 * Application subclass that only declares a callback for a finished ad show.
 */
package com.velrovan.programsinc.Ads

import android.app.Application

class MyApplication : Application() {
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
