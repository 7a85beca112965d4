/*
 * Robolectric UI tests for the question detail screen and the ads drawn on it. Tests seed Room
 * with raw SQL, start the app against TestServer and open a question through open(). They read
 * what the detail shows by joining the decoded pages of every WebView under the decor view. bar()
 * picks clickable nodes by their position in a fixed list, so it holds only for description style
 * 1's layout. styleDesValue, darkMode and the AdsCommon counters outlive a test, so each test sets
 * what it reads, and @After restores style and dark mode.
 */
package com.velrovan.programsinc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.RoomDB.database
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.selectedId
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
import org.robolectric.shadows.ShadowToast

/** The question detail, and the ads drawn on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DetailTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun defaults() {
        styleDesValue.value = "1"; darkMode.value = false
    }

    private val dao get() = database.getinstance(ApplicationProvider.getApplicationContext()).questionCATDaoAbs()
    private fun sql(vararg statements: String) = statements.forEach { database.getinstance(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase.execSQL(it) }
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    /**
     * Lists the view and then all its descendants, depth-first. A view that is not a group
     * contributes only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + (v as? ViewGroup)?.children?.flatMap { views(it) }?.toList().orEmpty()
    /**
     * Joins the decoded page of every WebView with ", ", so a substring check finds text shown in
     * any of them.
     */
    private fun page() = views(rule.activity.window.decorView).filterIsInstance<WebView>()
        .joinToString { AppDriver.shownPage(it) }
    private fun waitPage(text: String) = rule.waitUntil(10_000) { text in page() }
    /**
     * Each label is awaited before its tap, because the list and its rows arrive after API
     * replies.
     */
    private fun open(category: String, question: String) {
        AppDriver.waitForText(rule, category)
        Thread.sleep(300) // ClickHelper drops taps within 300 ms (wall clock) of the last one
        tap(category)
        AppDriver.waitForText(rule, question)
        Thread.sleep(300)
        tap(question)
    }
    // Description style 1: the top bar's back arrow, then the bottom bar's icons above their labels.
    private fun bar(label: String) {
        // Maps a label to its index among all clickable nodes in screen order: Back 0, Previous 1,
        // Mark as Read 2, Favourite 3, Share 4, Next 5. Any other clickable node drawn before
        // these shifts the indexes.
        rule.onAllNodes(hasClickAction())[listOf("Back", "Previous", "Mark as Read", "Favourite", "Share", "Next").indexOf(label)].performClick()
        rule.waitForIdle()
    }

    @Test // description style 1: refresh only when newer, styled page, prev/next bounds and interstitial count, toggles, share, back
    fun detailRefreshesNewerVersionMovesWithinBoundsStoresTogglesSharesAndGoesBack() {
        TestServer.start()
        // Both tables are emptied, so the category and its questions come from the server.
        sql("DELETE FROM questionpage", "DELETE FROM category_table")
        AppDriver.start(rule)
        // Font settings are stored in shared preferences before the detail opens. Size 26, spacing
        // 2 and line height 30 appear in the body CSS below as 26px, 2px and 30px.
        listOf(Utils.font_size to 26, Utils.font_space to 2, Utils.font_height to 30).forEach { (k, v) -> Utils.sharedhelper.putInt(rule.activity, k, v) }
        Utils.sharedhelper.putString(rule.activity, Utils.font_family, "serif")
        darkMode.value = true
        // The counter outlives a test, so it is reset to make the counts below start from zero.
        AdsCommon.interstitialAdCount = 0
        open("Basics", "Add Two Numbers") // stored at version 1; the server has version 2
        waitPage("Add Two Numbers (revised)")
        // Question 2 now holds the server's version 2, so the detail replaced the stored version
        // 1.
        assertEquals("2", dao.QuestionCATSelectByQuestionID("2").questionVersion)
        // The page is the assertion message, so a failure prints the CSS that was actually built.
        assertTrue(page(), "body {background-color:Black;font-size:26px;letter-spacing:2px;line-height:30px;font-family:serif;color:White;" in page())

        bar("Next"); bar("Next"); bar("Next") // the third stops at the last question
        waitPage("<b> Even or Odd</b>")
        repeat(4) { bar("Previous") } // the fourth stops at the first question
        waitPage("<b> Hello World</b>")
        // 5 counts only moves that changed question: two Next and three Previous. The two blocked
        // taps added nothing.
        assertEquals(5, AdsCommon.interstitialAdCount)
        bar("Next"); bar("Next"); bar("Next") // the 8th move: an interstitial, which the stand-in fails to load
        waitPage("<b> Even or Odd</b>")
        // Moves 6 to 8 bring the count to the interstitial, which resets it to 0. adsLoadingDialog
        // being false shows no loading dialog is left up after the failed load.
        assertEquals(listOf(0, false), listOf(AdsCommon.interstitialAdCount, AdsCommon.adsLoadingDialog))

        // The question now shown is id 4. Turning each flag on opens a dialog, which Close
        // dismisses.
        bar("Favourite"); tap("Close")
        bar("Mark as Read"); tap("Close")
        assertEquals(listOf(true, true), listOf(dao.favouriteCheck("4"), dao.markasreadCheck("4")))
        // A second Favourite tap clears the flag and shows a toast instead of a dialog.
        bar("Favourite")
        assertEquals(listOf(false, "Removed from favourite"), listOf(dao.favouriteCheck("4"), ShadowToast.getTextOfLatestToast()))
        // Waits out the 300 ms ClickHelper window so the share tap is not dropped.
        Thread.sleep(300)
        bar("Share")
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, chooser.action == Intent.ACTION_CHOOSER && text.startsWith("Even or Odd"))

        // Back returns to the category's list. Next exists only on the detail bar, so its absence
        // shows the detail closed.
        back()
        AppDriver.waitForText(rule, "Swap Two Variables")
        rule.onNodeWithText("Next").assertDoesNotExist()
        // Now stored at the server's version: reopening keeps the stored row.
        sql("UPDATE questionpage SET questionDescription = '<p>Kept local copy</p>' WHERE questionId = '2'")
        Thread.sleep(300)
        tap("Add Two Numbers")
        // The locally edited text shows, so a stored row at the server's version is not fetched
        // again.
        waitPage("Kept local copy")
    }

    @Test // description style 3: swipes move to the next / previous question, within bounds
    fun swipesMoveBetweenQuestions() {
        TestServer.start()
        sql("DELETE FROM questionpage", "DELETE FROM category_table", "INSERT INTO questionpage (questionId,questionName,questionImage,questionDescription," +
            "questionShotDescription,questionVersion,subcatid,favorite,favoriteCreatedat,markasread,markasreadCreatedat,notificationFilled,questionCreatedat," +
            "history,historyCreatedat) VALUES ('1','Hello World','','println(\"#1, 100%\")','','1','1',0,0,0,0,0,0,0,0)")
        // Description style 3 is chosen before start, so the detail opens in the swipe layout.
        styleDesValue.value = "3"
        AppDriver.start(rule)
        AdsCommon.interstitialAdCount = 0
        open("Basics", "Hello World")
        waitPage("<b> Hello World</b></p> <p> println(\"#1, 100%\")") // '#' and '%' are page text, not URL syntax
        // The detail's swipeable list is the node that offers scroll-to-index.
        val list = rule.onNode(hasScrollToIndexAction())
        fun swipe(left: Boolean) {
            // A left swipe drags at y 200 from 10 px inside the right edge to 10 px from the left,
            // bringing the next question. A right swipe goes the other way.
            list.performTouchInput { swipe(Offset(if (left) right - 10 else 10f, 200f), Offset(if (left) 10f else right - 10, 200f)) }
            rule.waitForIdle()
        }
        swipe(left = true)
        waitPage("<b> Add Two Numbers</b>")
        swipe(left = false); swipe(left = false) // the second stops at the first question
        waitPage("<b> Hello World</b>")
        // selectedId 0 is the first question. The count of 2 is one swipe forward and one back;
        // the blocked swipe was not counted.
        assertEquals(listOf(0, 2), listOf(selectedId.value, AdsCommon.interstitialAdCount))
        styleDesValue.value = "2" // template 5 draws the same question
        waitPage("<b> Hello World</b></p> <p> println(\"#1, 100%\")")
    }

    @Test // with the server's ads settings, the detail's banner and the alert's banner are drawn; ads fail and the app goes on
    fun detailDrawsBannerAndAlertBannerThatFailQuietly() {
        TestServer.start()
        sql("DELETE FROM questionpage", "DELETE FROM category_table")
        AppDriver.start(rule)
        // Waits until the server's ads settings are saved as BannerId in shared preferences, so
        // the banner drawn on the detail carries the unit id asserted below.
        AppDriver.waitFor(rule) { Utils.sharedhelper.getString(rule.activity, "BannerId").isNotEmpty() }
        open("Basics", "Hello World")
        waitPage("<b> Hello World</b>")
        // single() also proves exactly one AdView is in the activity's view tree.
        val banner = views(rule.activity.window.decorView).filterIsInstance<AdView>().single()
        assertEquals("local-test-banner", banner.adUnitId)
        bar("Favourite")
        // The favourite alert draws in its own window, outside the decor view walked above, so its
        // banner is read from AdsCommon.
        val alertBanner = AdsCommon.alertBannerAdsView!!
        assertTrue(alertBanner.isAttachedToWindow && alertBanner.adUnitId == "local-test-banner")
        tap("Close")
        bar("Next")
        // Reaching the next question after both ads failed shows the screen still works.
        waitPage("<b> Add Two Numbers")
    }
}
