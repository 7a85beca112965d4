/*
 * Robolectric tests of MainActivity on a first launch. A TestWatcher at rule order 0 runs its
 * starting hook before the activity rule at order 1 launches anything. That hook starts the test
 * server, resets dataEnforce and empties Room; for two tests it also adds notification extras or
 * plants an older database file. The tests then check the stored defaults, the ad preferences, the
 * notification and exact-alarm prompts, opening a question from a notification, rebuilding an old
 * database, and retrying when offline.
 */
package com.velrovan.programsinc

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.webkit.WebView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.velrovan.programsinc.RoomDB.database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** MainActivity started as on a first launch (empty Room, permission not yet asked). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartTest {
    /**
     * The watcher adds extras to this same Intent object before the scenario uses it. JUnit
     * creates a new test-class instance for each test, so extras added for one test do not carry
     * over to the next.
     */
    private val launch = Intent().setClassName("com.velrovan.programsinc", "com.velrovan.programsinc.MainActivity")
    /**
     * A getter, so each use calls getinstance again; after the singleton has been cleared, the
     * next use opens a fresh database.
     */
    private val db get() = database.getinstance(ApplicationProvider.getApplicationContext())

    @get:Rule(order = 0)
    val firstLaunch = object : TestWatcher() {
        override fun starting(d: Description) {
            TestServer.start()
            dataEnforce.value = false // static: a first launch asks for the permission
            db.clearAllTables()
            // Only the named test receives the nid and qid extras. The qid value "6" matches the
            // question that this test inserts.
            if (d.methodName == "notificationOpensItsQuestion") launch.putExtra("nid", "1").putExtra("qid", "6")
            if (d.methodName == "olderStoredDatabaseIsRebuilt") { // an install whose stored database is at version 3
                db.close()
                // The database is closed and its static INSTANCE field is set to null by
                // reflection, so the next getinstance opens the file planted below instead of
                // returning the closed instance.
                database::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                app.deleteDatabase("QuestionDataBase")
                // Writes a one-column table and sets the SQLite user version to 3. The app then
                // finds a stored database older than the version it expects.
                app.openOrCreateDatabase("QuestionDataBase", 0, null).use { it.execSQL("CREATE TABLE category_table (id INTEGER PRIMARY KEY)"); it.version = 3 }
            }
        }
    }

    @get:Rule(order = 1)
    val rule: AppRule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(launch)) { r ->
        var a: MainActivity? = null
        r.scenario.onActivity { a = it }
        a!!
    }

    private fun pref(key: String) = Utils.sharedhelper.getString(rule.activity, key)
    /**
     * Keeps pulling started intents until none are left and keeps only the exact-alarm requests.
     * Because reading removes the intents from the queue, a second call returns an empty list.
     */
    private fun exactAlarmSettingsStarted() = generateSequence { shadowOf(rule.activity).nextStartedActivity }
        .filter { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }.toList()

    @Test // defaults stored, splash, then the served categories
    fun startStoresDefaultsAndOpensCategories() {
        rule.waitForIdle()
        // Read before AppDriver.start. This default, "08:30 AM", has no trailing space, unlike the
        // time shown after picking in the settings test.
        assertEquals("08:30 AM", pref(Utils.timeCheck)) // before the first daily alarm rewrites it
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Collections and Strings")
        rule.onNodeWithText("Basics").assertExists()
        assertEquals(listOf("#DFAB29", "1", "1", "1"),
            listOf(Utils.theme_Color, Utils.styleCatValue, Utils.styleQuestValue, Utils.styleDesValue).map(::pref))
        // A default font size of 20, the same value that Reset restores.
        assertEquals(20, Utils.sharedhelper.getInt(rule.activity, Utils.font_size))
    }

    @Test // the ads row for the package ends up in prefs
    fun adsSettingsAreStored() {
        // Waits until MutipleInterstitialId has a value before checking all six keys, because the
        // ad values arrive after launch.
        AppDriver.waitFor(rule) { pref("MutipleInterstitialId").isNotEmpty() }
        assertEquals(
            listOf("1", "local-test-banner", "local-test-interstitial", "local-test-app-open", "local-test-banner,local-test-banner-2", "local-test-interstitial"),
            listOf("AdsType", "BannerId", "InterstitialId", "OpenAdId", "MutipleBannerId", "MutipleInterstitialId").map(::pref))
    }

    @Test // permission asked; granted without exact alarms -> dialog; Update opens the exact-alarm settings
    fun exactAlarmPromptUpdateOpensItsSettings() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        rule.waitForIdle()
        // The first launch asks for notification permission alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
        AppDriver.answerPermission(rule)
        rule.onNodeWithText("Allow exact alarms").assertExists()
        rule.onNodeWithText("Update").performClick()
        // Exactly one exact-alarm settings screen is started, and its data is this app's package
        // URI.
        assertEquals(listOf("package:com.velrovan.programsinc"), exactAlarmSettingsStarted().map { it.dataString })
        // Update records 1 under exactAlarm, while Cancel records -1.
        assertEquals(1, Utils.sharedhelper.getInt(rule.activity, Utils.exactAlarm))
        // Moves the Compose clock 3.5 s forward, so time-driven steps of the start flow run
        // without any real waiting.
        rule.mainClock.advanceTimeBy(3500)
        AppDriver.waitForText(rule, "Collections and Strings")
    }

    @Test // Cancel settles the prompt without leaving the app; navigation shows
    fun exactAlarmPromptCancelSettlesIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AppDriver.answerPermission(rule)
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(-1, Utils.sharedhelper.getInt(rule.activity, Utils.exactAlarm))
        assertEquals(emptyList<Intent>(), exactAlarmSettingsStarted())
        rule.mainClock.advanceTimeBy(3500)
        AppDriver.waitForText(rule, "Collections and Strings")
    }

    @Test // extras nid="1", qid open that question's detail; back goes to the categories
    fun notificationOpensItsQuestion() {
        // The question row is inserted before AppDriver.start, with questionId '6' to match the
        // qid extra and subcatid '2'. Its description holds braces and a percent sign.
        db.openHelper.writableDatabase.execSQL("INSERT INTO questionpage (questionId,questionName,questionImage,questionDescription," +
            "questionShotDescription,questionVersion,subcatid,favorite,favoriteCreatedat,markasread,markasreadCreatedat,notificationFilled," +
            "questionCreatedat,history,historyCreatedat) VALUES ('6','Fibonacci Series','','<h3>Fib #1</h3><p>a = b.also { b += a } (100%)</p>','','1','2',0,0,0,0,1,0,0,0)")
        AppDriver.start(rule)
        // The question detail is a platform WebView with the id R.id.webView; it is looked up
        // directly rather than through Compose.
        rule.waitUntil(5_000) { rule.activity.findViewById<WebView>(R.id.webView) != null }
        val html = AppDriver.shownPage(rule.activity.findViewById<WebView>(R.id.webView)!!)
        // The title appears in bold with a leading space, and the stored description reaches the
        // page unaltered, braces and percent sign included.
        assertTrue(html, html.contains("<b> Fibonacci Series</b>") && html.contains("<h3>Fib #1</h3><p>a = b.also { b += a } (100%)</p>"))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        AppDriver.waitForText(rule, "Collections and Strings")
    }

    @Test // a stored database older than version 4 is rebuilt, and the categories are synced into it
    fun olderStoredDatabaseIsRebuilt() {
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Collections and Strings")
        // Only the three categories served by the test server end up in the rebuilt table.
        assertEquals(3, db.categoryDaoAbs().CategorySelectall().size)
    }

    @Test // offline -> no-internet view; Try again still offline keeps it; once connected it loads the categories
    fun offlineShowsNoInternetAndRetryLoadsOnceConnected() {
        val network = shadowOf(rule.activity.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false) // no active network: checkForInternet is false
        AppDriver.start(rule)
        // Each retry taps, lets the UI settle, advances the Compose clock past the 2 s recheck,
        // and settles again.
        val retry = {
            rule.onNodeWithText("Try again").performClick()
            rule.waitForIdle()
            rule.mainClock.advanceTimeBy(2000) // the screen rechecks after 2 s
            rule.waitForIdle()
        }
        rule.onNodeWithText("No internet connection. Please check your connection.").assertExists()
        retry()
        rule.onNodeWithText("Try again").assertExists()
        // No categories are stored while the network is down.
        assertTrue(db.categoryDaoAbs().CategorySelectall().isEmpty())
        network.setDefaultNetworkActive(true)
        retry()
        AppDriver.waitForText(rule, "Collections and Strings")
        rule.onNodeWithText("Try again").assertDoesNotExist()
        // After the retry, the three served categories are in Room.
        assertEquals(3, db.categoryDaoAbs().CategorySelectall().size)
    }
}
