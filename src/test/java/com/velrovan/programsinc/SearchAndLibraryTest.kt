/*
 * Robolectric UI tests for the search screen and the library tabs, reached from MainActivity's
 * bottom bar. start() runs TestServer and passes the startup prompts. It then resets the three
 * style values to the app's string resources before waiting for the Search tab. Tests change rows
 * through the app's DAO and switch tabs by writing selectedTab, then check what the detail's
 * WebView shows through AppDriver.waitForPage.
 */
package com.velrovan.programsinc

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import com.velrovan.programsinc.API.ApiCalls.trendingWordsList
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.RoomDB.database
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Screens.SettingItems.styleQuestValue
import com.velrovan.programsinc.Screens.selectedTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trending words, search and the library, driven from MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SearchAndLibraryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // Room's instance is a static singleton, so rows outlive a test: each test sets the rows it reads.
    private fun dao() = database.getinstance(rule.activity).questionCATDaoAbs()

    private fun start() {
        TestServer.start()
        AppDriver.start(rule)
        // The chosen styles live in top-level state that outlives a test: start from the app's defaults.
        styleCatValue.value = rule.activity.getString(R.string.CategoryStyle)
        styleQuestValue.value = rule.activity.getString(R.string.QuestionStyle)
        styleDesValue.value = rule.activity.getString(R.string.DescriptionStyle)
        // The bottom bar's Search label shows the first screen is up.
        AppDriver.waitForText(rule, "Search")
    }

    private fun openSearch() = rule.onNodeWithText("Search").performClick()

    // The search button is the clickable icon right of the field (the back arrow is the one at the left).
    private fun tapSearchButton() {
        // Matches clickable icons with an empty content description. The back arrow and the search
        // icon both match, so the one whose bounds reach furthest right is the search button.
        val icons = rule.onAllNodes(hasClickAction() and hasContentDescription(""))
        icons[icons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.right }.index].performClick()
        rule.waitForIdle()
    }

    private fun waitForPage(text: String) = AppDriver.waitForPage(rule, text)

    @Test
    fun trendingWordsShowAsChipsAndAChipSearchesIt() {
        // The list outlives a test, so it is emptied first to keep chips from an earlier test out
        // of this one.
        trendingWordsList.clear()
        start()
        openSearch()
        AppDriver.waitForText(rule, "fibonacci")
        listOf("Trending words", "loop", "array", "reverse").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("fibonacci").performClick()
        AppDriver.waitForText(rule, "Fibonacci Series")
        // After a chip search the results replace the trending section.
        rule.onNodeWithText("Trending words").assertDoesNotExist()
    }

    @Test
    fun typedTextIsSearchedStoredAndAResultOpensItsDetail() {
        start()
        // Ids 8 and 10 are deleted first, so the check below shows the search itself stored its
        // results.
        runBlocking { dao().deleteQuestionID(listOf("8", "10")) }
        openSearch()
        rule.onNode(hasSetTextAction()).performTextInput("reverse")
        tapSearchButton()
        AppDriver.waitForText(rule, "Reverse a String")
        rule.onNodeWithText("Reverse a Number").assertExists()
        assertTrue(dao().QuestionIDCheck("8") && dao().QuestionIDCheck("10"))
        rule.onNodeWithText("Reverse a String").performClick()
        waitForPage("println(\"kotlin\".reversed())")
    }

    @Test
    fun emptyTextSearchesNothingAndNoHitsShowsNotFound() {
        start()
        openSearch()
        AppDriver.waitForText(rule, "loop")
        tapSearchButton()
        // With empty text the search button starts nothing: no spinner and no not-found message
        // appear.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
        rule.onNodeWithText("No data found").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextInput("zzqx")
        tapSearchButton()
        AppDriver.waitForText(rule, "No data found")
    }

    /**
     * Builds a row whose favorite and markasread flags come from the arguments. Its description is
     * <p>name body</p>, which the detail's page is checked for.
     */
    private fun row(id: String, name: String, favorite: Boolean, read: Boolean) =
        questionpage(0, id, name, "", "<p>$name body</p>", "", "1", "1", favorite, 1L, read, 1L, false, 1L, false, 1L)

    @Test
    fun libraryTabsListFlaggedRowsAndARowOpensItsDetail() {
        start()
        runBlocking {
            // Deletes every stored id, so only the rows inserted next exist.
            dao().deleteQuestionID(dao().getAllQuestionIds())
            dao().insertQuestionCAT(listOf(row("1", "Hello World", true, false), row("4", "Even or Odd", false, true)))
        }
        // selectedTab is top-level state that outlives a test, so it is reset before the Library
        // tab is tapped.
        selectedTab.value = 0
        rule.onNodeWithText("Library").performClick()
        AppDriver.waitForText(rule, "Hello World")
        listOf("2", "7", "1").forEach { styleQuestValue.value = it; AppDriver.waitForText(rule, "Hello World") } // templates 3, 5 and 8 draw the rows
        // The favourites tab lists only rows with favorite set, so the read-only row is absent.
        rule.onNodeWithText("Even or Odd").assertDoesNotExist()
        rule.onNodeWithText("Read List").performClick()
        AppDriver.waitForText(rule, "Even or Odd")
        rule.onNodeWithText("Hello World").assertDoesNotExist()
        // A full right swipe moves from the read list back to the favourites tab.
        rule.onRoot().performTouchInput { swipeRight() }
        AppDriver.waitForText(rule, "Hello World")
        repeat(2) { rule.onRoot().performTouchInput { swipeLeft(centerX, centerX - width * 0.2f) } } // two short drags are no swipe
        rule.onNodeWithText("Even or Odd").assertDoesNotExist()
        rule.onNodeWithText("Hello World").performClick()
        waitForPage("Hello World body")
    }

    // Question style 9: the arrow beside a row's name opens its description inline.
    private fun openInline(name: String) =
        rule.onNodeWithText(name, useUnmergedTree = true).onParent().onChildren().filterToOne(hasClickAction()).performClick()

    @Test // question style 9: a search result and a library row open inline on their description, '#' included
    fun template9ResultsAndRowsOpenInline() {
        start()
        runBlocking {
            dao().deleteQuestionID(dao().getAllQuestionIds())
            dao().insertQuestionCAT(listOf(row("1", "Sharp #1", true, false)))
        }
        styleQuestValue.value = "9"
        openSearch()
        rule.onNode(hasSetTextAction()).performTextInput("even")
        tapSearchButton()
        AppDriver.waitForText(rule, "Even or Odd")
        openInline("Even or Odd")
        // The entity is checked as it is written in the page source, because waitForPage compares
        // the decoded source string, not rendered text.
        waitForPage("7 &#8594; odd")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back left the search screen; the tab is reset so that tapping Library switches to it.
        selectedTab.value = 0
        AppDriver.waitForText(rule, "Library")
        rule.onNodeWithText("Library").performClick()
        AppDriver.waitForText(rule, "Sharp #1")
        openInline("Sharp #1")
        // The whole description shows, so the '#' in it did not cut the page short.
        waitForPage("<p>Sharp #1 body</p>")
    }

    @Test
    fun emptyLibraryTabsSaySo() {
        start()
        runBlocking { dao().deleteQuestionID(dao().getAllQuestionIds()) }
        selectedTab.value = 0
        rule.onNodeWithText("Library").performClick()
        AppDriver.waitForText(rule, "No favourites yet")
        // A full left swipe moves from the empty favourites tab to the empty read list.
        rule.onRoot().performTouchInput { swipeLeft() }
        AppDriver.waitForText(rule, "Nothing in your read list yet")
    }
}
