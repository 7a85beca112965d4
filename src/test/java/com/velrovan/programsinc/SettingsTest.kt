/*
 * Robolectric UI tests that launch MainActivity at a fixed 360x640 dp xxhdpi size, open the
 * settings screen and drive each of its rows. Each test checks the effects it can observe: stored
 * preferences, live Compose state, the window's status-bar colour, toasts, started intents and
 * what the embedded platform WebView loaded. Every test begins with openSettings. tapRow is used
 * for any row that may be scrolled out of view, and the WebView helpers search the Android view
 * tree, because the web pages are platform views hosted inside Compose. Some app state is static
 * and outlives the activity, so resetSharedState restores it after each test. A second class
 * deep-links straight into the style page.
 */
package com.velrovan.programsinc

import android.Manifest
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.velrovan.programsinc.Screens.SettingItems.legalInternetCheck
import com.velrovan.programsinc.Screens.SettingItems.mediaAskPermission
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The settings screen, reached from the bottom bar, and the pages and actions of its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SettingsTest {
    /**
     * Launches MainActivity fresh for each test and gives both Compose semantics queries and
     * access to the activity instance.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads go through the app's own preference helper with the activity as context, so they see
     * exactly what the screens wrote during the test.
     */
    private val prefs = Utils.sharedhelper
    /**
     * A getter rather than a stored value, because the activity only exists once the rule has
     * launched it; each access returns the current instance.
     */
    private val activity get() = rule.activity

    /**
     * These states live outside the activity and survive into the next test in the same process.
     * Without this reset, a test that leaves dark mode on would start the next test with a black
     * theme. "#DFAB29" is the default colour that the dark-mode and reset tests expect to come
     * back.
     */
    @After
    fun resetSharedState() {
        darkMode.value = false; themeColor.value = "#DFAB29"; legalInternetCheck.value = false; mediaAskPermission.value = false
    }

    /**
     * The order matters: the server is started before AppDriver.start, so anything the app
     * requests while starting has something to answer it. The test waits for "Settings" before
     * clicking it, and then for " Themes " so the settings list is composed before the test
     * touches it.
     */
    private fun openSettings() {
        TestServer.start()
        // Robolectric leaves ANDROID_ID unset; every device has one (the feedback and about pages send it).
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e6f")
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Settings")
        rule.onNodeWithText("Settings").performClick()
        // Row labels carry leading and trailing spaces as rendered, and onNodeWithText matches the
        // whole text by default, so " Themes " must be written with its spaces.
        AppDriver.waitForText(rule, " Themes ")
    }

    /**
     * The settings list is the only node with a scroll-to-index action, which marks it as a lazy
     * list. A lazy list composes only the rows on screen, so the target row must be scrolled to
     * before onNodeWithText can find it. waitForIdle lets the page, dialog or intent that the tap
     * triggers settle before the caller asserts.
     */
    private fun tapRow(label: String) {
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(label))
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    /**
     * Returns null when no WebView is attached, for example while the offline retry view is shown
     * instead of the page.
     */
    private fun webView(): WebView? {
        // Depth-first search: a WebView returns itself, a ViewGroup returns the first non-null
        // result among its children, and any other leaf view yields null.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        return find(activity.window.decorView)
    }

    /**
     * Waits because pages load after navigation.
     */
    private fun loadedUrl(): String {
        // Polls for up to 5 s until a WebView exists and its shadow has recorded a loadUrl call;
        // if that never happens the wait throws and the test fails.
        rule.waitUntil(5_000) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The view is looked up again here; after the wait it is known to exist.
        return shadowOf(webView()).lastLoadedUrl
    }

    // The ten rows draw (each row's own action is checked in the tests below).
    @Test
    fun settingsListDrawsTenRows() {
        // The labels are listed top to bottom. Each one is scrolled to before the assertion, since
        // rows further down are not composed until they come into view.
        openSettings()
        listOf(" Themes ", " Fonts ", " Dark Mode ", "Notification", " Feedback ", " Rate Us ", " About Us",
            " More apps ", " Reset ", "Privacy & Policy").forEach {
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(it))
            rule.onNodeWithText(it).assertExists()
        }
    }

    // A chosen colour is stored, becomes the live theme colour and colours the status bar.
    @Test
    fun themeChosenIsStoredAndColoursStatusBar() {
        openSettings()
        tapRow(" Themes ")
        // The themes page is also a lazy list, and child index 1 is its second colour swatch. The
        // three assertions below expect "#1E88E5" in the stored preference, in the live theme
        // state and in the status bar.
        rule.onNode(hasScrollToIndexAction()).onChildren()[1].performClick()
        rule.waitForIdle()
        assertEquals("#1E88E5", prefs.getString(activity, Utils.theme_Color))
        assertEquals("#1E88E5", themeColor.value)
        // Compares integers, so the stored hex string and the colour actually applied to the
        // window must describe the same colour.
        assertEquals(Color.parseColor("#1E88E5"), activity.window.statusBarColor)
    }

    // In dark mode a tapped colour is refused with a toast; nothing changes.
    @Test
    fun themeRefusedInDarkMode() {
        openSettings()
        // The dark-mode switch is the only toggleable node on the settings screen. Turning it on
        // before opening Themes is what puts the theme page into dark mode.
        rule.onNode(isToggleable()).performClick()
        tapRow(" Themes ")
        rule.onNode(hasScrollToIndexAction()).onChildren()[1].performClick()
        rule.waitForIdle()
        assertEquals("Can't change theme in dark mode", ShadowToast.getTextOfLatestToast())
        // Turning on dark mode had already stored "#000000", and the refused swatch tap leaves
        // that value in place.
        assertEquals("#000000", prefs.getString(activity, Utils.theme_Color))
        assertEquals(Color.BLACK, activity.window.statusBarColor)
    }

    // Family, size, spacing and line height show in the preview, and Save stores each under its own key.
    @Test
    fun fontsPreviewAndSaveUnderDistinctKeys() {
        openSettings()
        tapRow(" Fonts ")
        rule.onNodeWithText("Courier New").performClick()
        // Sliders are found by their SetProgress action, in screen order: size, spacing, then line
        // height. This is the order that 25, 5 and 40 are fed in and that the keys are checked in
        // below.
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // Calls each slider's SetProgress action directly with a float value, as a drag would.
        listOf(25f, 5f, 40f).forEachIndexed { i, v -> sliders[i].performSemanticsAction(SemanticsActions.SetProgress) { it(v) } }
        rule.waitForIdle()
        // The preview is pushed with loadData rather than loadUrl, so the HTML is read from
        // lastLoadData. The HTML is passed as the assertion message so that a failure shows it.
        val preview = shadowOf(webView()).lastLoadData.data
        assertTrue(preview, preview.contains("font-size:25px;letter-spacing:5px") && preview.contains("line-height:40px;font-family:Courier New"))
        // Save can sit below the visible area at this screen size, so it is scrolled into view
        // first. Waiting for " Themes " afterwards confirms that saving returned to the settings
        // list.
        rule.onNodeWithText("Save").performScrollTo().performClick()
        AppDriver.waitForText(rule, " Themes ")
        assertEquals("Changed Successfully", ShadowToast.getTextOfLatestToast())
        // Worked example: the sliders were set to 25, 5 and 40, and these must come back in that
        // order from font_size, font_space and font_height. If two keys were swapped, the list
        // would come back reordered and the assertion would fail.
        assertEquals(listOf(25, 5, 40), listOf(Utils.font_size, Utils.font_space, Utils.font_height).map { prefs.getInt(activity, it) })
        assertEquals("Courier New", prefs.getString(activity, Utils.font_family))
    }

    // The switch is stored, the theme colour turns black, and back to the default colour when off.
    @Test
    fun darkModeStoredAndThemeColourFollows() {
        openSettings()
        // The switch is turned on and then off in the same test, so both directions are checked.
        // Turning it off restores "#DFAB29" rather than any colour chosen earlier.
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertTrue(prefs.getBoolean(activity, Utils.darkMode))
        assertEquals("#000000", prefs.getString(activity, Utils.theme_Color))
        assertEquals(Color.BLACK, activity.window.statusBarColor)
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertFalse(prefs.getBoolean(activity, Utils.darkMode))
        assertEquals("#DFAB29", prefs.getString(activity, Utils.theme_Color))
        assertEquals(Color.parseColor("#DFAB29"), activity.window.statusBarColor)
    }

    // With permission and exact alarms, the picked time sets the daily alarm and shows on the row.
    @Test
    fun reminderTimeSetsAlarmAndShowsOnRow() {
        openSettings()
        // Exact alarms are allowed and notification permission is granted before the tap, so the
        // row goes straight to the time picker instead of showing a permission prompt.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tapRow("Notification")
        // If a permission prompt appeared instead of the platform TimePickerDialog, this cast
        // fails the test.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 20:05 is given in 24-hour form. The row and the timeCheck preference both show it in
        // 12-hour form with a trailing space, "08:05 PM ".
        picker.updateTime(20, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("08:05 PM ").assertExists()
        assertEquals("08:05 PM ", prefs.getString(activity, Utils.timeCheck))
        // peekNextScheduledAlarm returns null when no alarm was set, and the !! then fails the
        // test.
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(20 to 5, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
        // Worked example: run at 21:00, the alarm falls on tomorrow at 20:05, about 86,100,000 ms
        // ahead, which is inside the range. Run at 20:05:30, an alarm set for 20:05 today is 30 s
        // in the past, which the -60,000 lower bound allows.
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in -60_000L..86_400_000L) // today, or tomorrow once passed
    }

    // Without notification permission the allow prompt shows; without exact alarms their prompt does.
    @Test
    fun reminderAsksForMissingPermissions() {
        openSettings()
        // With the permission denied, the Notification row shows the allow prompt; its Allow
        // button opens this app's details page in the system settings.
        shadowOf(activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tapRow("Notification")
        rule.onNodeWithText("Allow").performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // nextStartedActivity removes each intent as it is read, so the second check sees only the
        // intent that Update starts. Granting notifications while refusing exact alarms makes the
        // second tap reach the exact-alarm prompt instead.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        tapRow("Notification")
        rule.onNodeWithText("Allow exact alarms").assertExists()
        rule.onNodeWithText("Update").performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
    }

    // The feedback page's WebView loads the feedback URL with the device id.
    @Test
    fun feedbackLoadsUrlWithDeviceId() {
        openSettings()
        tapRow(" Feedback ")
        val url = loadedUrl()
        // The device id is appended straight after feedback() with no separator added, followed by
        // "&device_type=Android". startsWith allows anything the app adds after that.
        assertTrue(url, url.startsWith(programsinkotlin().feedback() + Utils.GetDevice_UDID(activity) + "&device_type=Android"))
        // Index 1 of getLocationInWindow is the WebView's top edge in window pixels, which is
        // compared with the pixel bottom of the "Feedback" title.
        val top = IntArray(2).also { webView()!!.getLocationInWindow(it) }[1]
        assertTrue(top >= rule.onNodeWithText("Feedback").fetchSemanticsNode().boundsInWindow.bottom) // the page starts below the top bar
    }

    // The file chooser shows the gallery-access prompt when a rationale is due, the picker once granted.
    @Test
    fun feedbackFileChooserNeedsStoragePermission() {
        openSettings()
        tapRow(" Feedback ")
        loadedUrl()
        // The page's WebChromeClient is called directly, as a file input on the page would call
        // it. The empty lambda stands in for the ValueCallback, and the chooser params are null.
        val chrome = shadowOf(webView()).webChromeClient
        assertFalse(chrome.onShowFileChooser(webView(), {}, null)) // denied for good: the system refuses the request without asking
        // The permission request made by that call is answered as denied through the activity's
        // own result callback, which drives the app's handling of a refusal.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        rule.onNodeWithText("Allow access to Gallery?").assertExists() // its Allow opens the app's settings
        rule.onNodeWithText("Don't Allow").performClick()
        // With a rationale now due, the chooser shows the gallery prompt at once and again returns
        // false.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        assertFalse(chrome.onShowFileChooser(webView(), {}, null))
        rule.onNodeWithText("Allow access to Gallery?").assertExists()
        rule.onNodeWithText("Don't Allow").performClick()
        // Don't Allow only dismisses the prompt; it starts nothing.
        rule.onNodeWithText("Allow access to Gallery?").assertDoesNotExist()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Once READ_MEDIA_IMAGES is granted, the chooser returns true, which means it took over
        // the callback, and it starts an ACTION_OPEN_DOCUMENT picker.
        assertTrue(chrome.onShowFileChooser(webView(), {}, null))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivity.action)
    }

    // Rating 4 (the lowest store rating) starts the store link and closes the faces.
    @Test
    fun rateUsFourOrMoreOpensStore() {
        openSettings()
        tapRow(" Rate Us ")
        // The face buttons are clickable nodes in the unmerged tree that have a sibling with the
        // text "Good". Index 3 is the fourth face, which gives a rating of 4.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Good")), useUnmergedTree = true)[3].performClick()
        rule.onNodeWithText("Rate us").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link is the store page for this app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.velrovan.programsinc", intent.dataString)
        rule.onNodeWithText("May be Later").assertDoesNotExist()
        shadowOf(activity.application).checkActivities(true) // no app can open the link: the faces still close, the app goes on
        Thread.sleep(300) // ClickHelper drops taps within 300 ms of the last
        tapRow(" Rate Us ")
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Good")), useUnmergedTree = true)[3].performClick()
        rule.onNodeWithText("Rate us").performClick()
        // The faces dialog is gone even though no activity could handle the link.
        rule.onNodeWithText("May be Later").assertDoesNotExist()
    }

    // No face chosen only toasts; "May be Later" closes; under 4 opens the feedback page.
    @Test
    fun rateUsUnderFourOpensFeedbackAndLaterCloses() {
        openSettings()
        tapRow(" Rate Us ")
        // Requiring a click action selects the dialog's "Feedback" button; the settings row's
        // label is " Feedback ", with spaces.
        rule.onNode(hasText("Feedback") and hasClickAction()).performClick()
        assertEquals("Click on any one of the emoji above", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("May be Later").performClick()
        rule.onNodeWithText("Please help us").assertDoesNotExist()
        tapRow(" Rate Us ")
        // Here the faces are located through a sibling with the text "Okay". Index 2 picks the
        // third face, a rating below 4.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Okay")), useUnmergedTree = true)[2].performClick()
        rule.onNode(hasText("Feedback") and hasClickAction()).performClick()
        assertTrue(loadedUrl().startsWith(programsinkotlin().feedback()))
        // A rating below 4 navigates inside the app to the feedback WebView, so no external intent
        // is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    // The about page's WebView loads the about URL with the device query.
    @Test
    fun aboutUsLoadsUrlWithDeviceQuery() {
        openSettings()
        tapRow(" About Us")
        val url = loadedUrl()
        // Unlike the feedback page, the device id here is URL-encoded and passed as a
        // "?device_id=" query parameter.
        assertTrue(url, url.startsWith(programsinkotlin().aboutUs() + "?device_id=" + URLEncoder.encode(Utils.GetDevice_UDID(activity), "UTF-8") + "&device_type=Android"))
    }

    // Mail links go to a mail app, the maker's site to the browser, other links stay in the page.
    @Test
    fun aboutUsLinksGoOut() {
        openSettings()
        tapRow(" About Us")
        loadedUrl()
        val client = shadowOf(webView()).webViewClient
        // Builds the smallest WebResourceRequest that the request-based overload accepts. Only
        // getUrl varies between calls; the other members return fixed values for a tapped
        // main-frame GET.
        fun tap(url: String) = client.shouldOverrideUrlLoading(webView()!!, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url); override fun isForMainFrame() = true; override fun isRedirect() = false
            override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A true result means the app handled the link itself, with a started intent, instead of
        // letting the WebView load it.
        assertTrue(tap("mailto:team@appmaker.example"))
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_SENDTO to "mailto:team@appmaker.example", it.action to it.dataString) }
        assertTrue(tap("https://www.appmaker.example/apps"))
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW to "https://www.appmaker.example/apps", it.action to it.dataString) }
        // False means the WebView goes on and loads this link inside the page.
        assertFalse(tap("http://127.0.0.1:8765/aboutus/more"))
    }

    // More apps starts the more-apps link.
    @Test
    fun moreAppsOpensLink() {
        openSettings()
        tapRow(" More apps ")
        val intent = shadowOf(activity).nextStartedActivity
        // The expected link comes from the moreAppsUrl string resource, so it follows whatever
        // that resource holds.
        assertEquals(Intent.ACTION_VIEW to activity.getString(R.string.moreAppsUrl), intent.action to intent.dataString)
        shadowOf(activity.application).checkActivities(true) // no app can open the link: the tap is dropped, the app goes on
        Thread.sleep(300) // ClickHelper drops taps within 300 ms of the last
        tapRow(" More apps ")
        // The row is still shown, so the failed launch neither left the screen nor crashed the
        // app.
        rule.onNodeWithText(" More apps ").assertExists()
    }

    // "No" changes nothing; after "Ok" dark mode is off and fonts and theme colour are back to defaults.
    @Test
    fun resetRestoresDefaultsAfterConfirming() {
        openSettings()
        // Non-default values are written after the app has started, so the reset has something to
        // undo. Dark mode is turned on through the switch so that the live state changes as well.
        prefs.putInt(activity, Utils.font_size, 28); prefs.putInt(activity, Utils.font_space, 6)
        prefs.putInt(activity, Utils.font_height, 40); prefs.putString(activity, Utils.font_family, "Arial")
        rule.onNode(isToggleable()).performClick()
        tapRow(" Reset ")
        // Requiring a click action selects the Reset button inside the dialog, not the " Reset "
        // row.
        rule.onNode(hasText("Reset") and hasClickAction()).performClick()
        rule.onNodeWithText("No").performClick()
        // After "No", both the seeded font size and dark mode are unchanged.
        assertEquals(28, prefs.getInt(activity, Utils.font_size))
        assertTrue(prefs.getBoolean(activity, Utils.darkMode))
        rule.onNode(hasText("Reset") and hasClickAction()).performClick()
        rule.onNodeWithText("Ok").performClick()
        AppDriver.waitForText(rule, " Themes ")
        // Checks both the stored flag and the live Compose state, since the screen reads the live
        // state.
        assertFalse(prefs.getBoolean(activity, Utils.darkMode) || darkMode.value)
        // The defaults are 20, 0 and 0, in the order font_size, font_space, font_height.
        assertEquals(listOf(20, 0, 0), listOf(Utils.font_size, Utils.font_space, Utils.font_height).map { prefs.getInt(activity, it) })
        assertEquals("Times New Roman", prefs.getString(activity, Utils.font_family))
        assertEquals("#DFAB29", prefs.getString(activity, Utils.theme_Color))
        assertEquals(Color.parseColor("#DFAB29"), activity.window.statusBarColor)
    }

    // The privacy page's WebView loads the legal URL.
    @Test
    fun privacyPolicyLoadsLegalPage() {
        openSettings()
        tapRow("Privacy & Policy")
        // This is exact equality, unlike the feedback and about pages: the legal page URL carries
        // no device parameters.
        assertEquals(programsinkotlin().legal(), loadedUrl())
    }

    // Offline shows the retry view; Refresh once online loads the legal page.
    @Test
    fun privacyPolicyOfflineShowsRetry() {
        openSettings()
        // The network is turned off before the row is tapped, so the page finds no connection as
        // it opens.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        tapRow("Privacy & Policy")
        rule.onNodeWithText(activity.getString(R.string.checkinternet)).assertExists()
        // While offline, no WebView is attached at all; only the retry message is shown.
        assertEquals(null, webView())
        connectivity.setDefaultNetworkActive(true)
        rule.onNodeWithText("Refresh").performClick()
        rule.waitForIdle()
        // Runs main-looper tasks that fall due within the next 2 s, so work posted after Refresh
        // has finished before loadedUrl starts waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(programsinkotlin().legal(), loadedUrl())
        rule.onNodeWithText(activity.getString(R.string.checkinternet)).assertDoesNotExist()
    }
}

/**
 * Nothing in the app's UI navigates to the stylePage route (only NavigationBuild registers it), so the
 * app is launched with its navigation graph's own link to that route and the page is driven from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StylePageTest {
    /**
     * The launch intent carries KEY_DEEP_LINK_IDS: a start destination id of 0 and the hash of the
     * stylePage route's implicit link URI, which NavController follows when the activity starts.
     * The activity is taken from scenario.onActivity, which is why a!! can assume it was set.
     */
    @get:Rule
    val rule: AppRule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(
        Intent().setClassName("com.velrovan.programsinc", MainActivity::class.java.name)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(0, "android-app://androidx.navigation/stylePage".hashCode())))) { r ->
        var a: MainActivity? = null; r.scenario.onActivity { a = it }; a!!
    }

    /**
     * Restores the three style states to "1" after the test, since these states outlive the
     * activity.
     */
    @After
    fun defaultStyles() {
        styleCatValue.value = "1"; styleQuestValue.value = "1"; styleDesValue.value = "1"
    }

    @Test
    fun styleChoicesAreStoredAndUsed() {
        TestServer.start()
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Category Styles :")
        fun pick(menu: Int, option: String) {
            // The three menus are found by their DropdownList role in the unmerged tree, where
            // true is useUnmergedTree. Index 0 is the category menu, 1 the question menu and 2 the
            // description menu. Clicking the first child opens the menu, and the option is then
            // scrolled to and tapped.
            rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.DropdownList), true)[menu].onChildren()[0].performClick()
            rule.onNodeWithText(option).performScrollTo().performClick()
            rule.waitForIdle()
        }
        // The value stored is the number in parentheses, not the style number: "Style 1 - (3)"
        // stores "3", while "Style 9 - (9)" and "Style 4 - (4)" store "9" and "4".
        pick(0, "Style 1 - (3)"); pick(1, "Style 9 - (9)"); pick(2, "Style 4 - (4)")
        val activity = rule.activity
        assertEquals(listOf("3", "9", "4"), listOf(Utils.styleCatValue, Utils.styleQuestValue, Utils.styleDesValue).map { Utils.sharedhelper.getString(activity, it) })
        Utils.backScreenFlag = "home" // as if the settings had been opened from the category screen
        repeat(2) { rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() } // styles -> settings -> categories
        AppDriver.waitForText(rule, "Programs") // category style 3's title; style 1 shows "Programs in Kotlin"
    }
}
