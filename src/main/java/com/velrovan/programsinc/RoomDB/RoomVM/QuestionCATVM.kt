/*
 * Gives the UI access to stored question rows by forwarding every call to a repository built on
 * the DAO from the shared database instance. Bulk writes (insert, delete and list update) run in
 * viewModelScope on Dispatchers.IO and then report back on the main thread through an onCompletion
 * callback. The detail update is a suspend function that returns only after the repository call
 * finishes on IO. Reads, the favourite and mark-as-read updates, and the notification update call
 * the repository directly, on whatever thread the caller uses.
 */
package com.velrovan.programsinc.RoomDB.RoomVM

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velrovan.programsinc.RoomDB.RoomDao.QuestionCATDao
import com.velrovan.programsinc.RoomDB.RoomRep.QuestionCATRep
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.RoomDB.database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the Application, not an Activity, so the database is opened with a context that outlives
 * this ViewModel.
 */
class QuestionCATVM(app: Application) : AndroidViewModel(app) {

    /**
     * Both fields are created once per ViewModel, so every call goes through one DAO and one
     * repository.
     */
    private val instance : QuestionCATDao = database.getinstance(app).questionCATDaoAbs()
    private val repObj : QuestionCATRep =  QuestionCATRep(instance)

    //for Insert Question
    fun insertQuestionCAT(insert: List<questionpage>, onCompletion: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repObj.insertQuestionCAT(insert)
            // Switching to Main lets onCompletion touch views. It runs only after the insert
            // returns, and not at all if the insert throws or viewModelScope was cancelled first.
            withContext(Dispatchers.Main) {
                onCompletion()
            }

        }
    }


    //for get all question ids
    fun getAllQuestionIds(): List<String> {
        // There is no dispatcher change here: the result is computed on the calling thread, as in
        // each plain read below.
        return repObj.getAllQuestionIds()
    }

    //for Select
    fun QuestionCATSelectall(): List<questionpage> {
        return repObj.QuestionCATSelectall()
    }

    //for select by category
    fun QuestionCATSelectByCategory(categoryId: String): List<questionpage> {
        return repObj.QuestionCATSelectByCategory(categoryId)

    }

    //for category check
    fun QuestionCATselectByCatIdCheck(categoryId: String): Boolean {
        return repObj.QuestionCATselectByCatIdCheck(categoryId)
    }

    //for select by question id
    fun QuestionCATSelectByQuestionID(questionId: String): questionpage  {
        return  repObj.QuestionCATSelectByQuestionID(questionId)
    }

    //for QuestionId check
    fun QuestionIDCheck(questionId: String): Boolean {
        return repObj.QuestionIDCheck(questionId)
    }

    //for delete question ids
    fun deleteQuestionID(questionId: List<String>, onCompletion: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repObj.deleteQuestionID(questionId)
            withContext(Dispatchers.Main) {
                onCompletion()
            }
        }
    }

    //for update Question
    suspend fun update_questionDetail(
        questionId: String,
        questionname: String,
        questionImage: String,
        questionDescription: String,
        questionShotDescription: String,
        questionVersion: String
    ) {
        // Suspends until the row has changed, so callers can end loading after it.
        withContext(Dispatchers.IO) {

            repObj.update_questionDetail(
                questionId,
                questionname,
                questionImage,
                questionDescription,
                questionShotDescription,
                questionVersion
            )

        }
    }

    /**
     * This follows the same pattern as insertQuestionCAT: write the list on IO, then call
     * onCompletion on Main.
     */
    fun UpdateQuestionList(update: List<questionpage>, onCompletion: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repObj.UpdateQuestionList(update)
            withContext(Dispatchers.Main) {
                onCompletion()
            }

        }
    }

    //for Favorite check
    fun favouriteCheck(questionId: String): Boolean {
        return repObj.favouriteCheck(questionId)
    }

    //for update favorite
    fun update_favourite(
        questionId: String,
        favorite: Boolean,
        favoriteCreatedat: Long
    ) {
        // Unlike the list writes, this runs synchronously on the caller's thread and gives no
        // completion callback; update_markasread below behaves the same way.
        repObj.update_favourite(
            questionId,
            favorite,
            favoriteCreatedat
        )
    }

    //for markasread check
    fun markasreadCheck(questionId: String): Boolean {
        return repObj.markasreadCheck(questionId)
    }

    //for update Markasread
    fun update_markasread(
        questionId: String,
        markasread: Boolean,
        markasreadCreatedat: Long
    ) {
        repObj.update_markasread(
            questionId,
            markasread,
            markasreadCreatedat
        )
    }

    //for question-page functions
    fun QuestionCATSelectByFavorite(): List<questionpage> {
        return repObj.QuestionCATSelectByFavorite()
    }

    fun QuestionCATSelectByMarkasread(): List<questionpage> {
        return repObj.QuestionCATSelectByMarkasread()
    }

    fun notificationUpdate(notificationfilled: Boolean, questionId: String) {
        repObj.notificationUpdate(notificationfilled, questionId)
    }

//for notification question ids
    fun QuestionCATSelectNotification(): List<String> {
        // This returns only ids, while QuestionCATnotiDataReceive below returns whole questionpage
        // rows.
        return repObj.QuestionCATSelectNotification()
    }
//for get question page
    fun QuestionCATnotiDataReceive(): List<questionpage> {
        return repObj.QuestionCATnotiDataReceive()
    }
}
