/*
 * Robolectric UI tests for the category screen and the question list. Each test starts TestServer
 * and resets Room tables with raw SQL. It then drives MainActivity through AppDriver and switches
 * templates by writing the shared styleCatValue or styleQuestValue state. Assertions check visible
 * text, stored flags and launched intents. Style and dark-mode state are top-level values that
 * outlive a test, so the @After hook puts them back to their defaults.
 */
package com.velrovan.programsinc

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.velrovan.programsinc.RoomDB.database
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.darkMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The category screen and the question list, in their style templates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CategoryAndListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Runs after every test, even a failed one, so a test that changed templates or dark mode does
     * not leak that change into the next test.
     */
    @After
    fun defaultStyles() {
        styleCatValue.value = "1"; styleQuestValue.value = "1"; darkMode.value = false
    }

    /**
     * A getter, so every use calls getinstance again. The instance is the one the app uses, so
     * rows written here are the rows the screens read.
     */
    private val db get() = database.getinstance(ApplicationProvider.getApplicationContext())
    /**
     * Runs each statement in order on the writable database. Values are spliced into the SQL text,
     * so names passed in must not contain single quotes.
     */
    private fun sql(vararg statements: String) = statements.forEach { db.openHelper.writableDatabase.execSQL(it) }
    /**
     * Builds the INSERT for one questionpage row: version '1', the description set to the name
     * wrapped in <p>, and every flag and timestamp 0. For example, quest("101", "Item 1", "1")
     * stores '<p>Item 1</p>' in subcatid 1.
     */
    private fun quest(id: String, name: String, cat: String) =
        "INSERT INTO questionpage (questionId,questionName,questionImage,questionDescription,questionShotDescription,questionVersion,subcatid," +
            "favorite,favoriteCreatedat,markasread,markasreadCreatedat,notificationFilled,questionCreatedat,history,historyCreatedat) " +
            "VALUES ('$id','$name','','<p>$name</p>','','1','$cat',0,0,0,0,0,0,0,0)"
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()
    private fun tapOnce(text: String) { Thread.sleep(300); tap(text) } // ClickHelper drops taps within 300 ms (wall clock) of the last, in any test
    /**
     * Sends back through the dispatcher on the UI thread, as the system back button does, so the
     * app's registered back callbacks handle it.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    private fun webViewShows(text: String) = AppDriver.waitForPage(rule, text)

    @Test
    fun categoriesDrawInStyleTemplatesTapOpensListBackAsksToExit() {
        // With category_table emptied, the category names asserted below must come from the
        // server's replies rather than earlier rows.
        TestServer.start()
        sql("DELETE FROM category_table")
        styleCatValue.value = "1" // default style: the category grid
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Collections and Strings")
        rule.onNodeWithText("Basics").assertExists()
        tapOnce("Loops")
        AppDriver.waitForText(rule, "Factorial Using a Loop")
        back()
        AppDriver.waitForText(rule, "Loops")
        styleCatValue.value = "5" // template 4: image cards with the name below the image
        rule.onNodeWithText("Basics", useUnmergedTree = true).assertIsDisplayed()
        styleCatValue.value = "9" // template 5: a row of image and name each
        rule.onNodeWithText("Basics", useUnmergedTree = true).assertIsDisplayed()
        styleCatValue.value = "15" // template 3: the home menu with its shortcuts
        AppDriver.waitForText(rule, "Read through")
        listOf("Favourite", "Read List", "Themes", "Fonts", "About Us", "Rate Us", "Reset", "More Apps")
            .forEach { rule.onNodeWithText(it).assertExists() }
        shadowOf(rule.activity.application).checkActivities(true) // no app can open the more-apps link: the tap is dropped
        Thread.sleep(300)
        rule.onNodeWithText("More Apps").performTouchInput { click(Offset(centerX, -100f)) } // its card, just above the name
        // Read through is still shown, so the dropped tap left the menu in place.
        rule.onNodeWithText("Read through").assertExists()
        // Dark mode is switched on before going back, so the exit alert is drawn in dark mode for
        // the color check below.
        darkMode.value = true
        back()
        AppDriver.waitForText(rule, "Are you sure to want to exit ?")
        val no = mutableListOf<TextLayoutResult>() // the alert's card stays white in dark mode: its labels stay black
        // GetTextLayoutResult appends the laid-out text to the list, so its style color can be
        // read. single() fails if there is not exactly one layout.
        rule.onNodeWithText("No").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(no) }
        assertEquals(Color.Black, no.single().layoutInput.style.color)
        tap("Yes")
        // Tapping Yes finishes the activity rather than only closing the alert.
        assertTrue(rule.activity.isFinishing)
    }

    @Test // the category's questions in the default template; a tap opens the detail; back restores the scroll position
    fun questionListShowsCategoryQuestionsOpensDetailAndRestoresScroll() {
        TestServer.start()
        // Builds thirty rows, Item 1 to Item 30, with ids 101 to 130 in category 1. A row in
        // category 2 is added after them and must not show in category 1's list.
        val items = (1..30).map { quest("${100 + it}", "Item $it", "1") }.toTypedArray()
        sql("DELETE FROM questionpage", "DELETE FROM category_table", *items, quest("200", "Other category", "2"))
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Basics")
        tapOnce("Basics")
        AppDriver.waitForText(rule, "Item 1")
        rule.onNodeWithText("Other category").assertDoesNotExist()
        // The lazy list composes only items near the viewport, so scrolling to index 10 (Item 11)
        // is needed before a node for it exists to tap.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
        tapOnce("Item 11")
        webViewShows("<p>Item 11</p>")
        back()
        AppDriver.waitForText(rule, "Item 11")
        // onNodeWithText matches the whole text, so Item 10 to Item 19 do not count here. Item 1
        // being absent means the list came back scrolled down, not at the top.
        rule.onNodeWithText("Item 1").assertDoesNotExist()
    }

    @Test // template 9 expands a question inline with share, favourite and read
    fun template9ExpandsQuestionWithShareFavouriteAndRead() {
        TestServer.start()
        // Stored already, so the list takes the update branch throughout (a first fetch's branch switch would rebuild the list).
        sql("DELETE FROM questionpage", "DELETE FROM category_table", quest("1", "Hello World", "1"),
            "UPDATE questionpage SET questionDescription = '<p>Hello World #1, 100%</p>'") // '#' and '%' are page text, not URL syntax
        styleQuestValue.value = "9"
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Basics")
        tapOnce("Basics")
        AppDriver.waitForText(rule, "Hello World")
        // The name's parent is the card. Before expansion the arrow is the card's only clickable
        // child, which filterToOne requires.
        val card = rule.onNodeWithText("Hello World", useUnmergedTree = true).onParent()
        card.onChildren().filterToOne(hasClickAction()).performClick() // the arrow
        webViewShows("<p>Hello World #1, 100%</p>")
        val icons = card.onChildren().filter(hasClickAction()) // arrow, share, favourite, read
        val dao = db.questionCATDaoAbs()
        // Following the order above, index 2 is favourite and index 3 is read. Each tap opens a
        // dialog that must be closed before the next tap reaches the card.
        icons[2].performClick()
        tap("Close")
        icons[3].performClick()
        tap("Close")
        assertEquals(listOf(true, true), listOf(dao.favouriteCheck("1"), dao.markasreadCheck("1")))
        Thread.sleep(300) // ClickHelper, as in tapOnce
        icons[1].performClick()
        // nextStartedActivity takes the latest started intent off the shadow's queue. Share starts
        // a chooser whose EXTRA_INTENT holds the send intent with the text.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the assertion message, so a failure prints what was actually sent.
        assertTrue(text, chooser.action == Intent.ACTION_CHOOSER && text.startsWith("Hello World"))
    }
}
