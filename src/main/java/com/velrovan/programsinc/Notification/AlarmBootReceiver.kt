/*
 * After the device boots, which clears alarms set through AlarmManager, this rebuilds the daily
 * alarm from the hour and minute saved in shared preferences and hands it to AlarmUtils to
 * schedule AlarmReceiver again.
 */
package com.velrovan.programsinc.Notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrovan.programsinc.Utils

import java.util.Calendar

class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        println("NOTI----4")
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED")) {
            val mCalendar = Calendar.getInstance()
            // Re-armed at the saved daily time, today if still ahead, else tomorrow.
            mCalendar.set(Calendar.HOUR_OF_DAY, Utils.sharedhelper.getInt(context, Utils.inihour))
            mCalendar.set(Calendar.MINUTE, Utils.sharedhelper.getInt(context, Utils.inimit))
            // For example, 08:30 saved and read at 09:00 moves to 08:30 tomorrow; seconds stay as
            // now until initRepeatingAlarm zeroes them.
            if (mCalendar.before(Calendar.getInstance())) mCalendar.add(Calendar.DAY_OF_YEAR, 1)
            AlarmUtils(context).initRepeatingAlarm(mCalendar, context)
        }
    }
}
