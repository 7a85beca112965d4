/*
 * Wraps a QuestionCATDao and passes every call straight through with the same arguments and
 * results, adding no caching, checks or threading. Suspend methods keep the DAO's suspend form.
 * The non-suspend ones, including the favourite, mark-as-read and notification updates, run on the
 * caller's thread, which the database's main-thread setting permits.
 */
package com.velrovan.programsinc.RoomDB.RoomRep

import com.velrovan.programsinc.RoomDB.RoomDao.QuestionCATDao
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage

class QuestionCATRep(private val daoObj: QuestionCATDao) {


    suspend fun insertQuestionCAT(insert: List<questionpage>) {
        daoObj.insertQuestionCAT(insert)
    }



    fun getAllQuestionIds(): List<String> {
        return daoObj.getAllQuestionIds()
    }

    fun QuestionCATSelectall(): List<questionpage> {
        return daoObj.QuestionCATSelectall()
    }


    fun QuestionCATSelectByCategory(categoryId: String): List<questionpage> {
        return daoObj.QuestionCATSelectByCategory(categoryId)
    }


    fun QuestionCATselectByCatIdCheck(categoryId: String): Boolean {
        return daoObj.QuestionCATselectByCatIdCheck(categoryId)
    }


    /**
     * Fetches one full row; pair it with QuestionIDCheck when the id may be missing.
     */
    fun QuestionCATSelectByQuestionID(questionId: String): questionpage {
        return daoObj.QuestionCATSelectByQuestionID(questionId)
    }



    fun QuestionIDCheck(questionId: String): Boolean {
        return daoObj.QuestionIDCheck(questionId)
    }

    suspend fun deleteQuestionID(questionId: List<String>) {
        daoObj.deleteQuestionID(questionId)
    }

    /**
     * Leaves the favourite, read and notification columns untouched, so flags a user has set
     * survive this refresh of the text fields.
     */
    suspend fun update_questionDetail(
        questionId: String,
        questionname:String,
        questionImage:String,
        questionDescription: String,
        questionShotDescription:String,
        questionVersion:String) {
        daoObj.update_questionDetail(questionId,questionname,questionImage,questionDescription,questionShotDescription,questionVersion)
    }

    /**
     * Writes whole objects, so the flags in each passed object replace the stored ones.
     */
    suspend fun UpdateQuestionList(update: List<questionpage>) {
        daoObj.UpdateQuestionList(update)
    }

    fun favouriteCheck(questionId: String): Boolean {
        return daoObj.favouriteCheck(questionId)
    }

    /**
     * favoriteCreatedat sets this question's place in QuestionCATSelectByFavorite, which sorts
     * descending, so a larger value lists it earlier.
     */
    fun update_favourite(questionId: String, favorite: Boolean , favoriteCreatedat : Long) {
        daoObj.update_favourite(questionId, favorite,favoriteCreatedat)
    }


    fun markasreadCheck(questionId: String): Boolean {
        return daoObj.markasreadCheck(questionId)
    }

    fun update_markasread(questionId: String, markasread: Boolean , markasreadCreatedat : Long ) {
        daoObj.update_markasread(questionId, markasread,markasreadCreatedat)
    }


    fun QuestionCATSelectByFavorite(): List<questionpage> {
        return daoObj.QuestionCATSelectByFavorite()
    }

    fun QuestionCATSelectByMarkasread(): List<questionpage> {
        return daoObj.QuestionCATSelectByMarkasread()
    }



    /**
     * The return only passes on the DAO's Unit result.
     */
    fun notificationUpdate(notificationfilled: Boolean, questionId: String) {
        return daoObj.notificationUpdate(notificationfilled, questionId)
    }

    fun QuestionCATSelectNotification(): List<String> {
        return daoObj.QuestionCATSelectNotification()
    }

    fun QuestionCATnotiDataReceive(): List<questionpage> {
        return daoObj.QuestionCATnotiDataReceive()
    }


}
