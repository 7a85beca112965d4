/*
 * Runs the search for the text in searchText once, sending it with the app's AppID string, and
 * stores returned questions that are not yet in the local question table. searchLoad and
 * searchFail report the outcome: both become true for an HTTP error, a result other than "1" or a
 * transport failure, while success sets only searchLoad. The last response body is kept in
 * searchResponse, and searchInitial keeps a repeated call from enqueuing a second request.
 */
package com.velrovan.programsinc.API.ApiCalls

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.API.ApiModelClass.SearchModelClass
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.searchText
import com.velrovan.programsinc.Utils
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Set before the request is enqueued; while it stays true, later calls return without searching
 * again, even if searchText has changed.
 */
var searchInitial = false
/**
 * Holds the most recent body, assigned even when result is not "1" and set to null when the body
 * is null.
 */
var searchResponse: SearchModelClass? = null

fun SearchApiCall(searchLoad: MutableState<Boolean>, searchFail: MutableState<Boolean>) {

    if (!searchInitial) {
        searchInitial = true

        // The query is read from searchText.value when the call is built, so later edits are not
        // part of this request.
        val call: Call<SearchModelClass>? =
            Utils.apiVmObj.getSearch(searchText.value, Utils.activity.resources.getString(R.string.AppID))

        if (call != null) {
            call.enqueue(object : Callback<SearchModelClass?> {
                override fun onResponse(
                    call: Call<SearchModelClass?>,
                    response: Response<SearchModelClass?>

                ) {
                    try {

                        if (!response.isSuccessful) { // ❌ Unsuccessful response
                            println("fail........1")
                            searchLoad.value = true
                            searchFail.value = true

                        } else {
                            // A null body makes the !! on the next line throw; the catch-all below
                            // only prints it, leaving searchLoad false.
                            searchResponse = response.body()

                            if (searchResponse!!.result == "1") {

                                // An empty or missing data list finishes loading without failure
                                // and inserts nothing.
                                if (searchResponse!!.data != null && searchResponse!!.data.isNotEmpty()) {
                                    // For example, three results of which one id already passes
                                    // QuestionIDCheck yield two new rows; each starts not
                                    // favorite, unread and not in history, with every created-at
                                    // time set to the current clock.
                                    println("searchApi...")
                                    // Only questions not yet stored locally are inserted
                                    val datalist = searchResponse!!.data.filter { data ->
                                        Utils.questionCATDbVmObj.QuestionIDCheck(data.question_id).not()
                                    }.map { data ->
                                        questionpage(
                                            0,
                                            questionId = data.question_id,
                                            questionName = data.question_name,
                                            questionImage = data.question_image,
                                            questionDescription = data.question_description,
                                            questionShotDescription = data.question_short_description,
                                            questionVersion = data.question_version,
                                            subcatid = data.category_id,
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

                                    // searchLoad is set from the lambda given to
                                    // insertQuestionCAT, not right after this call, so loading
                                    // ends when that callback runs.
                                    Utils.questionCATDbVmObj.insertQuestionCAT(datalist) {
                                        searchLoad.value = true
                                    }

                                } else {
                                    searchLoad.value = true
                                }

                            } else { // ❌ API returned result != "1"
                                println("fail........2")
                                // Unlike an empty data list, a result other than "1" is reported
                                // as a failure.
                                searchLoad.value = true
                                searchFail.value = true
                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        // These handlers only print, so an exception in the block above leaves
                        // both flags unchanged.
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<SearchModelClass?>, t: Throwable) {
                    try {
                        println("fail........3")
                        // A transport failure, such as a timeout or no connection, ends loading
                        // and marks it failed.
                        searchLoad.value = true
                        searchFail.value = true
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }
}
