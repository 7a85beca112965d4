/*
 * Runs when the daily alarm fires: constructing NotificationUtils posts the notification, then the
 * next alarm is set one day ahead, so a one-shot alarm recurs daily.
 */
package com.velrovan.programsinc.Notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, mIntent: Intent?) {
        println("NOTI----5")

        NotificationUtils(context!!)
        val mCalendar = Calendar.getInstance()
        mCalendar.add(Calendar.DAY_OF_YEAR, 1)
        AlarmUtils(context).initRepeatingAlarm(mCalendar, context)
    }

}
