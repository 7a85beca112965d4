/*
 * Schedules the single alarm that wakes the device and broadcasts to AlarmReceiver. The
 * PendingIntent is built once in the constructor. initRepeatingAlarm trims the given time to whole
 * minutes, saves it as a 12-hour string with a daily-on flag, then sets a one-shot alarm.
 * Repetition comes from the receivers calling initRepeatingAlarm again.
 */
package com.velrovan.programsinc.Notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.velrovan.programsinc.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

class AlarmUtils(private var mContext: Context) {
    private var alarmMgr: AlarmManager? = null
    private var alarmIntent: PendingIntent
    init {
        println("NOTI-----1")
        alarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fixed request code 100 with the same Intent yields the same PendingIntent each time, so
        // a new set() replaces any earlier alarm instead of adding another.
        alarmIntent = PendingIntent.getBroadcast(
                mContext,
                100,
                Intent(mContext, AlarmReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun initRepeatingAlarm(calendar: Calendar, context: Context) {
        println("NOTI-----2")
        alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // For example, 19:05:42 gives "19:05": hour 19 and minute 5 are written back, seconds are
        // zeroed, and "7:05 PM" is stored under timeCheck.
        val time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(calendar.timeInMillis))
        val tk = StringTokenizer(time, ":")
        val hour: String = tk.nextToken()
        val minute: String = tk.nextToken()
        calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
        calendar.set(Calendar.MINUTE, minute.toInt())
        calendar.set(Calendar.SECOND, 0)

        println("NOTI---TIME-__--"+time)

        if (time.isNotEmpty()) {
            val sourceFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val destFormat = SimpleDateFormat("h:mm a",Locale.ENGLISH)
            val dateObj = sourceFormat.parse(time)
            var finalTime : String? = null
            if (dateObj != null) {
                finalTime = destFormat.format(dateObj)
            }
            Utils.sharedhelper.putString(context,Utils.timeCheck,finalTime)
        }

        alarmMgr?.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmIntent)
        Utils.sharedhelper.putBoolean(context,Utils.DAILY_NOTIFICATION,true)
    }

}
