/*
 * Callable that opens the system exact-alarm permission screen for this app, then clears the
 * shared prompt flag.
 */
package com.velrovan.programsinc.Screens

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState

import com.velrovan.programsinc.MainActivity

private class ExactAlarmSettings(private val mainActivity: MainActivity, private val exactAlarmPermission: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        // The package: URI points the settings screen at this app's own package.
        intent.data = Uri.parse("package:${mainActivity.packageName}")
        mainActivity.startActivity(intent)
        exactAlarmPermission.value = false
    }
}
