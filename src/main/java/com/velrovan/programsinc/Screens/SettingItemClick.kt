/*
 * Handles a tap on one settings row, chosen by the index given at construction. Most indices
 * navigate to a page, 5 sets the rate-us flag, 7 opens a link in another app, and 3 leads to a
 * time picker after permission checks. Where a dialog is needed, it only sets the matching
 * MutableState flag to true rather than showing anything itself.
 */
package com.velrovan.programsinc.Screens

import android.Manifest
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.canExactAlarmsBeScheduled

class SettingItemClick(
    private val index: Int,
    private val navHostController: NavHostController,
    private val mainActivity: MainActivity,
    private val customNotificationAlert: MutableState<Boolean>,
    private val timePickerDialog: TimePickerDialog,
    private val exactAlarmPermission: MutableState<Boolean>,
    private val rateUs: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Index 2 and any value outside 0 to 9 match no branch, so such a click does nothing.
        if (index == 0) {
            navHostController.navigate(NavScreens.themesPage.route)
        } else if (index == 1) {
            navHostController.navigate(NavScreens.fontPage.route)
        } else if (index == 3) {
            println("Dark-----Before----" + darkMode.value)

            // POST_NOTIFICATIONS is checked first; when it is denied, only the notification alert
            // flag is raised, and neither the exact-alarm check nor the picker runs.
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                customNotificationAlert.value = true
            } else {
                customNotificationAlert.value = false
                // With notifications granted, the picker opens only if exact alarms can be
                // scheduled; otherwise the exact-alarm flag is set instead.
                if (canExactAlarmsBeScheduled(mainActivity)) {
                    timePickerDialog.show()
                } else {
                    exactAlarmPermission.value = true
                }
            }
        } else if (index == 4) {
            navHostController.navigate(NavScreens.feedbackPage.route)
        } else if (index == 5) {
            rateUs.value = true
        } else if (index == 6) {
            navHostController.navigate(NavScreens.aboutUSPage.route)
        } else if (index == 8) {
            navHostController.navigate(NavScreens.resetPage.route)
        } else if (index == 9) {
            navHostController.navigate(NavScreens.legalPage.route)
        } else if (index == 7) {
            try {
                // The link comes from the moreAppsUrl string resource and is launched through
                // Utils.activity, not the mainActivity passed in.
                Utils.activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Utils.activity.resources.getString(R.string.moreAppsUrl))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the link; retrying the same intent would only throw again.
            }
        }
    }
}
