/*
 * Tests of how categories and questions from the test server are synced into Room. Each test seeds
 * category_table or questionpage with raw SQL, starts the app, waits for server-provided text and
 * then reads the rows back through the DAOs. Which row is inserted last decides the id that the
 * app sends for an update, so insert order is deliberate. Failure paths show the Refresh view, and
 * a retry is proven by the view model's fail flag going from false back to true.
 */
package com.velrovan.programsinc

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.velrovan.programsinc.RoomDB.database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Categories and questions synced from the replacement server into Room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SyncTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val db get() = database.getinstance(ApplicationProvider.getApplicationContext())
    /**
     * Runs each statement in the order given on the writable database, going around the DAOs.
     */
    private fun sql(vararg statements: String) = statements.forEach { db.openHelper.writableDatabase.execSQL(it) }
    /**
     * Values are pasted into the SQL as they are, so an id or name that contains a quote would
     * break the statement.
     */
    private fun cat(id: String, name: String) =
        "INSERT INTO category_table (categoryId,categoryName,categoryDescription,categoryImage,is_sub_category_avalilable) VALUES ('$id','$name','','','0')"
    /**
     * flags sets favorite and markasread together; the timestamp and history columns are 0.
     */
    private fun quest(id: String, name: String, cat: String, flags: Int = 0) =
        "INSERT INTO questionpage (questionId,questionName,questionImage,questionDescription,questionShotDescription,questionVersion,subcatid," +
            "favorite,favoriteCreatedat,markasread,markasreadCreatedat,notificationFilled,questionCreatedat,history,historyCreatedat) " +
            "VALUES ('$id','$name','','<p>$name</p>','','1','$cat',$flags,0,$flags,0,0,0,0,0)"
    /**
     * The ids are strings and are sorted as text, so "10" sorts before "2".
     */
    private fun categoryIds() = db.categoryDaoAbs().CategorySelectall().map { it.categoryId }.sorted()
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()
    private fun tapOnce(text: String) { Thread.sleep(300); tap(text) } // ClickHelper drops taps within 300 ms (wall clock) of the last, in any test

    @Test // an empty table is filled by category_list_by_app_id
    fun emptyCategoryTableIsFilledFromServer() {
        TestServer.start()
        // An empty table makes the app fetch the full category list.
        sql("DELETE FROM category_table")
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Collections and Strings")
        assertEquals(listOf("1", "2", "3"), categoryIds()) // category 4 is deleted on the server
        assertEquals("Loops", db.categoryDaoAbs().CategorySelectall().single { it.categoryId == "2" }.categoryName)
    }

    @Test // with rows present, last_fetched_category adds the new rows and removes the deleted ids
    fun categoryUpdateAddsNewRowsAndRemovesDeletedIds() {
        TestServer.start()
        // The last row's categoryId ("1") is sent; the server answers 2 and 3 as new, 4 as deleted.
        sql("DELETE FROM category_table", cat("4", "Coroutines"), cat("1", "Basics"))
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Collections and Strings")
        assertEquals(listOf("1", "2", "3"), categoryIds())
    }

    @Test // a failed call shows the retry view; Refresh calls again
    fun failedCategoryCallShowsRetryWhichCallsAgain() {
        TestServer.start()
        // "x" is inserted last, so it becomes the id sent.
        sql("DELETE FROM category_table", cat("1", "Basics"), cat("x", "Broken")) // last id "x": HTTP 400
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Refresh")
        tap("Refresh")
        // Tapping Refresh clears the flag at once. The wait below then sees the flag set again by
        // the second failure.
        assertFalse(Utils.vmObj.apiCatFail.value)
        AppDriver.waitFor(rule) { Utils.vmObj.apiCatFail.value } // failed again, so the call was made again
        rule.onNodeWithText("Refresh").assertExists()
        // The failed call left the seeded rows unchanged.
        assertEquals(listOf("1", "x"), categoryIds())
    }

    @Test // no rows for the category -> question_list_by_category_id; a failed fetch's Refresh calls again
    fun questionFetchFillsCategoryAndRetryCallsAgain() {
        TestServer.start()
        // Category 99 is one the server does not know, which gives the failure case later in this
        // test.
        sql("DELETE FROM questionpage", "DELETE FROM category_table",
            cat("1", "Basics"), cat("2", "Loops"), cat("3", "Collections and Strings"), cat("99", "Ghost"))
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Loops")
        tapOnce("Loops")
        AppDriver.waitForText(rule, "Factorial Using a Loop")
        val rows = db.questionCATDaoAbs().QuestionCATSelectall()
        assertEquals(listOf("5", "6", "8", "9"), rows.map { it.questionId }.sorted()) // 7 is deleted on the server
        // Rows fetched for a category take its id as subcatid and start with both flags off.
        assertTrue(rows.all { it.subcatid == "2" && !it.favorite && !it.markasread })

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        AppDriver.waitForText(rule, "Ghost")
        tapOnce("Ghost") // unknown to the server: result "0"
        AppDriver.waitForText(rule, "Refresh")
        tap("Refresh")
        assertFalse(Utils.vmObj.questCATFail.value)
        AppDriver.waitFor(rule) { Utils.vmObj.questCATFail.value } // answered again, so the call was made again
        rule.onNodeWithText("Refresh").assertExists()
    }

    @Test // last_fetched_question adds new, updates changed rows keeping the flags, removes deleted; Refresh after a failure
    fun questionUpdateAddsUpdatesRemovesAndRetriesAfterFailure() {
        TestServer.start()
        // The last row's questionId ("5") is sent: 6, 8 (revised), 9.. come back, 7 and 14 as deleted.
        sql("DELETE FROM questionpage", "DELETE FROM category_table", quest("7", "Multiplication Table (old)", "2"),
            quest("8", "Reverse a Number", "2", flags = 1), quest("5", "Factorial Using a Loop", "2"))
        val dao = db.questionCATDaoAbs()
        // Room's own row id is captured here, to show that question 8 is updated in place rather
        // than deleted and inserted again.
        val before = dao.QuestionCATSelectByQuestionID("8")
        AppDriver.start(rule)
        AppDriver.waitForText(rule, "Loops")
        tapOnce("Loops")
        AppDriver.waitForText(rule, "Reverse a Number (while loop)")
        val q8 = dao.QuestionCATSelectByQuestionID("8")
        // The same row id, now at version 3, with favorite and markasread still true after the
        // update.
        assertEquals(listOf(before.id, 3, true, true), listOf(q8.id, q8.questionVersion.toInt(), q8.favorite, q8.markasread))
        assertFalse(dao.QuestionIDCheck("7"))
        assertEquals("2", dao.QuestionCATSelectByQuestionID("6").subcatid)
        // The update response can also bring questions from other categories: question 10 arrives
        // under category 3.
        assertEquals("3", dao.QuestionCATSelectByQuestionID("10").subcatid)
        // Question 5 is not duplicated even though the update was fetched from it.
        assertEquals(1, dao.QuestionCATSelectall().count { it.questionId == "5" })

        // Inserted last, so "bad" becomes the id that the next update sends.
        sql(quest("bad", "Broken", "2")) // the next update sends "bad": HTTP 400
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        AppDriver.waitForText(rule, "Loops")
        tapOnce("Loops")
        AppDriver.waitForText(rule, "Refresh")
        tap("Refresh")
        assertFalse(Utils.vmObj.questCATFail.value)
        AppDriver.waitFor(rule) { Utils.vmObj.questCATFail.value } // failed again, so the call was made again
        rule.onNodeWithText("Refresh").assertExists()
    }
}
