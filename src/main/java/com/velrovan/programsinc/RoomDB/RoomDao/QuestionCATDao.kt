/*
 * Serves the reads and writes on the questionpage table. Questions are bulk inserted or replaced,
 * listed whole, by category or by id, and deleted by id lists. Favourite, mark-as-read and
 * notification flags are set by single-row updates and listed back newest first by their
 * timestamps. Suspend methods need a coroutine; the others block the calling thread.
 */
package com.velrovan.programsinc.RoomDB.RoomDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage

@Dao
interface QuestionCATDao {


    /**
     * REPLACE deletes a conflicting row and writes the given object whole, so favourite, read and
     * notification values already stored are overwritten by whatever the incoming objects carry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(Exception::class)
    abstract suspend fun insertQuestionCAT(insert: List<questionpage>)

    @Query("SELECT questionId FROM questionpage")
    abstract fun getAllQuestionIds(): List<String>

    @Query("SELECT * FROM questionpage")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectall(): List<questionpage>

    @Query("SELECT * FROM questionpage WHERE questionCategoryId = :categoryId")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectByCategory(categoryId: String): List<questionpage>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true, and LIMIT 1 stops at the first
     * match.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM questionpage WHERE questionCategoryId = :categoryId LIMIT 1)")
    @Throws(Exception::class)
    abstract fun QuestionCATselectByCatIdCheck(categoryId: String): Boolean

    /**
     * Returns a single object, so callers can test with QuestionIDCheck first when the id may be
     * absent.
     */
    @Query("SELECT * FROM questionpage WHERE questionId = :questionId")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectByQuestionID(questionId: String): questionpage

    @Query("SELECT EXISTS(SELECT 1 FROM questionpage WHERE questionId = :questionId LIMIT 1)")
    @Throws(Exception::class)
    abstract fun QuestionIDCheck(questionId: String): Boolean

    /**
     * Room expands the list into one placeholder per id; ids with no row change nothing.
     */
    @Query("DELETE FROM questionpage WHERE questionId IN (:questionId)")
    abstract suspend fun deleteQuestionID(questionId: List<String>)

    /**
     * Rewrites only these five text columns, so the favourite, read and notification flags of the
     * row stay as they were, unlike UpdateQuestionList.
     */
    @Query("UPDATE questionpage  Set questionName = :questionname , questionImage = :questionImage , questionDescription = :questionDescription, questionShotDescription = :questionShotDescription, questionVersion = :questionVersion WHERE questionId = :questionId")
    @Throws(Exception::class)
    abstract suspend fun update_questionDetail(
        questionId: String,
        questionname: String,
        questionImage: String,
        questionDescription: String,
        questionShotDescription: String,
        questionVersion: String
    )

    /**
     * Matches each object to its row by primary key and writes every column; objects whose key has
     * no row change nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Throws(Exception::class)
    abstract suspend fun UpdateQuestionList(update: List<questionpage>)

    @Query("SELECT is_favourite FROM questionpage WHERE questionId = :questionId LIMIT 1")
    @Throws(Exception::class)
    abstract fun favouriteCheck(questionId: String): Boolean

    /**
     * The timestamp is written with the flag because QuestionCATSelectByFavorite orders by it, so
     * rows stamped 200 and 100 come back in that order.
     */
    @Query("UPDATE questionpage Set is_favourite = :favorite , favorite_createdAt = :favoriteCreatedat WHERE questionId = :questionId")
    @Throws(Exception::class)
    abstract fun update_favourite(questionId: String, favorite: Boolean, favoriteCreatedat : Long)

    @Query("SELECT markas_read FROM questionpage WHERE questionId = :questionId LIMIT 1")
    @Throws(Exception::class)
    abstract fun markasreadCheck(questionId: String): Boolean

    @Query("UPDATE questionpage Set markas_read = :markasread , markas_read_createdAt = :markasreadCreatedat WHERE questionId = :questionId")
    @Throws(Exception::class)
    abstract fun update_markasread(questionId: String, markasread: Boolean, markasreadCreatedat : Long)


    @Query("SELECT * FROM questionpage WHERE is_favourite= 1 ORDER BY  favorite_createdAt DESC")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectByFavorite(): List<questionpage>


    @Query("SELECT * FROM questionpage WHERE markas_read = 1 ORDER BY markas_read_createdAt DESC")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectByMarkasread(): List<questionpage>


    /**
     * Only the flag changes here; the order used by the two notification queries comes from
     * notification_createdAt as already stored in the row.
     */
    @Query("UPDATE questionpage Set notificationfilled = :notificationfilled WHERE questionId = :questionId")
    @Throws(Exception::class)
    abstract fun notificationUpdate(notificationfilled: Boolean, questionId: String)

    @Query("SELECT questionId FROM questionpage WHERE notificationfilled= 1  ORDER BY  notification_createdAt DESC")
    @Throws(Exception::class)
    abstract fun QuestionCATSelectNotification(): List<String>

    @Query("SELECT * FROM questionpage WHERE notificationfilled= 1  ORDER BY  notification_createdAt DESC")
    @Throws(Exception::class)
    abstract fun QuestionCATnotiDataReceive(): List<questionpage>
}
