package com.velrovan.programsinc.Notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        println("NOTI----4")
        // Alarms set through AlarmManager do not survive a reboot, so the daily alarm is set again
        // here.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED")) {
            val mCalendar = Calendar.getInstance()
            AlarmUtils(context).initRepeatingAlarm(mCalendar, context)
        }
    }
}
