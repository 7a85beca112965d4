/*
 * Loads the questions of the current category from a remote API into a local Room table, and
 * separately fetches changes to the stored questions and applies them as inserts, updates and
 * deletes. Each request goes through Retrofit's asynchronous enqueue and reports back through two
 * Compose MutableState flags supplied by the caller. The load flag is set true when the work ends,
 * and the fail flag is also set true when the response is unsuccessful or the request fails. Two
 * top-level booleans stop each request from being sent a second time once it has started.
 */
package com.velrovan.programsinc.API.ApiCalls

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.API.ApiModelClass.QuestionCATModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionListUpdateModelClass
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Set true just before the category request is enqueued, so later calls return at once even if
 * that request failed; nothing in this file sets it back to false.
 */
var questCATInitial = false
/**
 * Guards the update request the same way and is likewise never reset in this file.
 */
var questUPDInitial = false
/**
 * Stores one questionpage row per item returned for Utils.category_id and sets questCATLoad true
 * once those rows are inserted or there is nothing to insert.
 */
fun QuestionCatApiCall(questCATLoad: MutableState<Boolean>, questCATFail: MutableState<Boolean>) {

    if (!questCATInitial) {
        println("apiii22")
        // Setting the flag before the request is enqueued means a second call made while the first
        // is still in flight does nothing.
        questCATInitial = true

        // The call is used with a safe call, so if it is null nothing is enqueued and neither
        // state flag changes.
        var call = Utils.apiVmObj.getQuestionCAt(Utils.category_id)
        call?.enqueue(object : Callback<QuestionCATModelClass> {
            override fun onResponse(
                call: Call<QuestionCATModelClass>,
                response: Response<QuestionCATModelClass>
            ) {
                try {

                    if (response.isSuccessful){
                        val body = response.body()
                        // Only the result string "1" counts as success; any other value, including
                        // a null body, goes to the failure branch.
                        if(body?.result == "1"){
                            // subcatid comes from Utils.category_id rather than from the item, and
                            // each row starts with favorite, read, notification and history set to
                            // false and their timestamps set to the current time; a null data list
                            // maps to no rows.
                            val listNew = (body?.data ?: emptyList()).map {
                                questionpage(id = 0,
                                    questionId = it.question_id,
                                    questionName = it.question_name,
                                    questionImage = it.question_image,
                                    questionDescription = it.question_description,
                                    questionShotDescription = it.question_short_description,
                                    questionVersion = it.question_version,
                                    subcatid = Utils.category_id,
                                    favorite = false,
                                    favoriteCreatedat = System.currentTimeMillis(),
                                    markasread = false,
                                    markasreadCreatedat = System.currentTimeMillis(),
                                    notificationFilled = false,
                                    questionCreatedat = System.currentTimeMillis(),
                                    history = false,
                                    historyCreatedat = System.currentTimeMillis()
                                )
                            }

                            // questCATLoad is set inside the insert callback, so the UI sees
                            // loading finished only after the rows are stored; an empty list
                            // finishes at once without the fail flag.
                            if (listNew.isNotEmpty()) {
                                Utils.questionCATDbVmObj.insertQuestionCAT(listNew){
                                    questCATLoad.value = true
                                }
                            } else {
                                questCATLoad.value = true
                            }
                        }else{
                            // The HTTP exchange succeeded but result was not "1", so loading ends
                            // and the fail flag is raised.
                            println("checkkkk -- 9")
                            questCATLoad.value = true
                            questCATFail.value = true
                        }

                    }else{
                        // A non-2xx HTTP status ends loading with the fail flag raised.
                        println("checkkkk -- 8")
                        questCATLoad.value = true
                        questCATFail.value = true
                    }
                }catch (e: SocketTimeoutException){ e.printStackTrace() }
                catch (e: SocketException){ e.printStackTrace() }
                catch (e: Exception){ e.printStackTrace() }
            }

            // Retrofit calls this on a network error or when the request could not be made, and it
            // ends loading with the fail flag raised.
            override fun onFailure(call: Call<QuestionCATModelClass>, t: Throwable) {
                try {

                    println("checkkkk -- 10---"+t.message)
                    questCATLoad.value = true
                    questCATFail.value = true
                }catch (e: SocketTimeoutException){ e.printStackTrace() }
                catch (e: SocketException){ e.printStackTrace() }
                catch (e: Exception){ e.printStackTrace() }
            }
        })
    }
}

// Marks loading finished once every pending insert, update and delete has completed.
private fun checkAllDone(listNew: List<questionpage>, listNewDone: BooleanRef,updatedQuestionList: List<questionpage>,updatedListDone: BooleanRef,deletedIds: List<String>,deletedDone: BooleanRef,questCATLoad: MutableState<Boolean>) {
    // An operation counts as done if it had nothing to do or its callback has run. For example,
    // with two new rows, no updates and one deleted id, this waits for both the insert and delete
    // callbacks, while the update part is already done.
    val insertDone = listNew.isEmpty() || listNewDone.element
    val updateDone = updatedQuestionList.isEmpty() || updatedListDone.element
    val deleteDone = deletedIds.isEmpty() || deletedDone.element

    // This can run more than once from different callbacks; each call that finds all three parts
    // done writes the same true value.
    if (insertDone && updateDone && deleteDone) {
        questCATLoad.value = true
    }
}

/**
 * Asks for changes using the last stored question's id, then sorts each returned item into an
 * insert or an update and applies any deleted ids.
 */
fun QuestionListUpdateApiCall(questCATLoad: MutableState<Boolean>, questCATFail: MutableState<Boolean>,
    questCATselectAll: List<questionpage>) {
    if (!questUPDInitial){
        // questCATselectAll must not be empty, or this throws before the guard flag is set. Which
        // row is last depends on how the caller ordered the list.
        val lastQuestIndex = questCATselectAll[questCATselectAll.size-1].questionId
        println("lastQuestIndexlatIndexx $lastQuestIndex")
        println("lastquestindex---$lastQuestIndex")

        // Setting the flag after the index lookup means that if that lookup throws, the flag stays
        // false and a later call can retry.
        questUPDInitial = true
        var call = Utils.apiVmObj.questionUpdate(Utils.activity.resources.getString(R.string.AppID),
            question_id = lastQuestIndex
        )
        call?.enqueue(object : Callback<QuestionListUpdateModelClass> {
            override fun onResponse(
                call: Call<QuestionListUpdateModelClass>,
                response: Response<QuestionListUpdateModelClass>
            ){
                try {
                    if (response.isSuccessful){
                        var questUPDResponse = response.body()
                        // The database checks below are called directly, so they run on the IO
                        // dispatcher. Because launch returns at once, exceptions thrown inside
                        // this block are not caught by the surrounding try.
                        CoroutineScope(Dispatchers.IO).launch {
                            val listNew = arrayListOf<questionpage>()
                            val updatedQuestionList = arrayListOf<questionpage>()
                            // deleted_ids is read whatever the result code is, and a null value or
                            // an empty body is treated as nothing to delete.
                            val deletedIds: List<String> = questUPDResponse?.deleted_ids ?: emptyList()

                            // If the body is empty, result is not "1" or data is null or empty, no
                            // rows are inserted or updated. Deleted ids are still applied, and
                            // loading finishes without the failure flag being set.
                            if(questUPDResponse?.result == "1" && !questUPDResponse!!.data.isNullOrEmpty()){
                                for (i in questUPDResponse!!.data){

                                    // An id that is not yet stored becomes a new row with default
                                    // local state, and an id that is already stored becomes an
                                    // update.
                                    if (!Utils.questionCATDbVmObj.QuestionIDCheck(i.question_id)){
                                        listNew.add(
                                            questionpage(id = 0,
                                                questionId = i.question_id,
                                                questionName = i.question_name,
                                                questionImage = i.question_image,
                                                questionDescription = i.question_description,
                                                questionShotDescription = i.question_short_description,
                                                questionVersion = i.question_version,
                                                subcatid = i.category_id,
                                                favorite = false,
                                                favoriteCreatedat = System.currentTimeMillis(),
                                                markasread = false,
                                                markasreadCreatedat = System.currentTimeMillis(),
                                                notificationFilled = false,
                                                questionCreatedat = System.currentTimeMillis(),
                                                history = false,
                                                historyCreatedat = System.currentTimeMillis()
                                            )
                                        )

                                    } else {
                                        // The existing row supplies its primary key and the user's
                                        // local state, meaning the favorite, read, notification
                                        // and history flags and all stored timestamps. Only the
                                        // server fields are replaced, so the update keeps the
                                        // user's state.
                                        val question =
                                            Utils.questionCATDbVmObj.QuestionCATSelectByQuestionID(i.question_id)

                                        updatedQuestionList.add(
                                            questionpage(
                                                id = question.id,
                                                questionId = i.question_id,
                                                questionName = i.question_name,
                                                questionImage = i.question_image,
                                                questionDescription = i.question_description,
                                                questionShotDescription = i.question_short_description,
                                                questionVersion = i.question_version,
                                                subcatid = i.category_id,
                                                favorite = question.favorite,
                                                favoriteCreatedat = question.favoriteCreatedat,
                                                markasread = question.markasread,
                                                markasreadCreatedat = question.markasreadCreatedat,
                                                notificationFilled = question.notificationFilled,
                                                questionCreatedat = question.questionCreatedat,
                                                history = question.history,
                                                historyCreatedat = question.historyCreatedat
                                            )
                                        )
                                    }
                                }
                            }

                            // These mutable holders are shared by the three completion callbacks
                            // and the final check, so each can see which operations have finished.
                            val listNewDone = BooleanRef()
                            val updatedListDone = BooleanRef()
                            val deletedDone = BooleanRef()

                            // Each of the three operations is either started with a callback that
                            // marks it done and rechecks, or is marked done at once when its list
                            // is empty.
                            if (listNew.isNotEmpty()) {
                                Utils.questionCATDbVmObj.insertQuestionCAT(listNew) {
                                    listNewDone.element = true
                                    checkAllDone(listNew, listNewDone, updatedQuestionList, updatedListDone, deletedIds, deletedDone, questCATLoad)
                                }
                            } else {
                                listNewDone.element = true
                            }

                            if (updatedQuestionList.isNotEmpty()) {
                                Utils.questionCATDbVmObj.UpdateQuestionList(updatedQuestionList) {
                                    updatedListDone.element = true
                                    checkAllDone(listNew, listNewDone, updatedQuestionList, updatedListDone, deletedIds, deletedDone, questCATLoad)
                                }
                            } else {
                                updatedListDone.element = true
                            }

                            if (deletedIds.isNotEmpty()) {
                                Utils.questionCATDbVmObj.deleteQuestionID(deletedIds) {
                                    deletedDone.element = true
                                    checkAllDone(listNew, listNewDone, updatedQuestionList, updatedListDone, deletedIds, deletedDone, questCATLoad)
                                }
                            } else {
                                deletedDone.element = true
                            }
                            // This final check covers the case where all three lists were empty
                            // and no callback will ever run; in that case loading ends here
                            // without the fail flag. It also catches callbacks that finished
                            // before the later flags were set.
                            checkAllDone(listNew, listNewDone, updatedQuestionList, updatedListDone, deletedIds, deletedDone, questCATLoad)
                        }
                    }else{
                        // A non-2xx HTTP status skips all database work and ends loading with the
                        // fail flag raised.
                        println("checkkkk -- 11")
                        questCATLoad.value = true
                        questCATFail.value = true
                    }

                }catch (e: SocketTimeoutException){ e.printStackTrace() }
                catch (e: SocketException){ e.printStackTrace() }
                catch (e: Exception){ e.printStackTrace() }

            }

            // A network error or a request that could not be made ends loading with the fail flag
            // raised, and no database changes are made.
            override fun onFailure(call: Call<QuestionListUpdateModelClass>, t: Throwable) {
                try {
                    println("checkkkk -- 12")
                    questCATLoad.value = true
                    questCATFail.value = true
                } catch (e: SocketTimeoutException){ e.printStackTrace() }
                catch (e: SocketException){ e.printStackTrace() }
                catch (e: Exception){ e.printStackTrace() }
            }
        })
    }

}
