/*
 * Robolectric tests for the daily question notification; no activity is launched. Rows go into
 * Room by raw SQL, and AlarmUtils schedules the alarm. fire() sends the scheduled PendingIntent
 * and idles the main looper, so the broadcast is handled. The shadow AlarmManager and
 * NotificationManager are then read back. Times are compared as strings formatted to the second,
 * and @Before clears all tables so each test sees only the rows it stores.
 */
package com.velrovan.programsinc

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.velrovan.programsinc.Notification.AlarmUtils
import com.velrovan.programsinc.RoomDB.database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The daily alarm, the notification it posts, and its re-arming. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = database.getinstance(app)
    /**
     * Getters, so each read takes a fresh shadow of the current system service state.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private fun title(n: Notification) = n.extras.getString(Notification.EXTRA_TITLE)
    /**
     * Formats epoch millis in the default time zone, the same zone Calendar uses, so strings built
     * either way compare equal.
     */
    private fun at(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(ms)
    /**
     * Example: at 14:32:10 today, later(1, h = 21, m = 7) gives tomorrow at 21:07:00. h and m
     * default to from's own hour and minute, and seconds are always set to 0.
     */
    private fun later(days: Int, from: Calendar = Calendar.getInstance(), h: Int = from.get(Calendar.HOUR_OF_DAY), m: Int = from.get(Calendar.MINUTE)) =
        at((from.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0) }.timeInMillis)

    /**
     * Each id becomes a row named Question <id> in subcatid 2 with notificationFilled 0, so every
     * row can be picked.
     */
    private fun store(vararg ids: String) = ids.forEach {
        db.openHelper.writableDatabase.execSQL("INSERT INTO questionpage (questionId,questionName,questionImage,questionDescription," +
            "questionShotDescription,questionVersion,subcatid,favorite,favoriteCreatedat,markasread,markasreadCreatedat,notificationFilled," +
            "questionCreatedat,history,historyCreatedat) VALUES ('$it','Question $it','','<p>$it</p>','Short $it','1','2',0,0,0,0,0,0,0,0)")
    }

    /** The system fires the scheduled alarm: its PendingIntent is sent. */
    private fun fire() {
        // Takes the next scheduled alarm and sends its operation directly, whatever its trigger
        // time. The !! fails the test when no alarm is scheduled.
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun emptyRoom() = db.clearAllTables()

    @Test // alarm at the chosen time; firing posts a stored question (marked) and re-arms a day later; boot re-arms
    fun dailyAlarmNotifiesAStoredQuestionAndReArms() {
        store("5", "6", "8")
        AlarmUtils(app).initRepeatingAlarm(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 7); set(Calendar.SECOND, 45)
        }, app)
        // The trigger is tomorrow at 21:07:00, so the 45 seconds given were dropped.
        assertEquals(later(1, h = 21, m = 7), at(alarms.peekNextScheduledAlarm()!!.triggerAtTime))
        // The stored label uses 12-hour time: 21:07 is saved as 9:07 PM.
        assertEquals("9:07 PM", Utils.sharedhelper.getString(app, Utils.timeCheck))

        // before and after bracket the firing, because the re-arm time comes from the clock at
        // that moment and the minute may roll over between them.
        val before = Calendar.getInstance()
        fire()
        val after = Calendar.getInstance()
        val n = posted.single()
        val open = shadowOf(n.contentIntent).savedIntent
        // The test does not fix which stored row is picked, so the assertions follow whichever id
        // the tap intent names in qid.
        val qid = open.getStringExtra("qid")!!
        assertEquals("1", open.getStringExtra("nid"))
        assertEquals("Question $qid", title(n))
        // Only the posted row has notificationFilled set; the other two stay false.
        assertEquals(mapOf("5" to (qid == "5"), "6" to (qid == "6"), "8" to (qid == "8")),
            db.questionCATDaoAbs().QuestionCATSelectall().associate { it.questionId to it.notificationFilled })
        assertTrue(at(alarms.scheduledAlarms.single().triggerAtTime) in setOf(later(1, before), later(1, after))) // a day later, seconds cut

        Utils.sharedhelper.putInt(app, Utils.inihour, 6)
        Utils.sharedhelper.putInt(app, Utils.inimit, 45)
        // A boot broadcast re-arms the alarm from the hour and minute saved under inihour and
        // inimit, here 6:45.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Example: at 05:00 the soonest is today at 06:45; at 07:00 today's time has passed, so it
        // is tomorrow's. The strings compare correctly because the format is fixed-width and
        // year-first.
        val soonest = listOf(0, 1).map { later(it, h = 6, m = 45) }.first { it > at(System.currentTimeMillis()) } // today if ahead, else tomorrow
        assertEquals(soonest, at(alarms.scheduledAlarms.single().triggerAtTime))
    }

    @Test // pick rule: none stored -> welcome; one stored -> it (index 0, in range); an already notified row is not posted again
    fun notificationPickRule() {
        AlarmUtils(app).initRepeatingAlarm(Calendar.getInstance(), app)
        fire()
        // With no rows stored, the alarm still posts a Welcome notification.
        assertEquals(listOf("Welcome"), posted.map(::title))
        store("6")
        fire()
        // sortedBy puts Welcome first, because its key is false, whatever order the shadow lists
        // the notifications in.
        assertEquals(listOf("Welcome", "Question 6"), posted.map(::title).sortedBy { it != "Welcome" })
        assertTrue(db.questionCATDaoAbs().QuestionCATSelectByQuestionID("6").notificationFilled)
        fire()
        // A third firing, with the only row already notified, posts nothing new, so the total
        // stays at 2.
        assertEquals(2, posted.size)
    }
}
