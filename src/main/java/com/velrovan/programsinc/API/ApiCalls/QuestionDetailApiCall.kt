/*
 * Requests updated details for the current question once and, when the result is "1", writes the
 * returned name, image, descriptions and version into the local question table before marking
 * loading done. The two MutableState flags are the only output: questDetailLoad becomes true when
 * the request ends, and questDetailFail is also set for an HTTP error, a transport failure or an
 * exception while reading the response. The file-level questDetailInitial flag keeps a repeated
 * call from enqueuing the request again.
 */
package com.velrovan.programsinc.API.ApiCalls

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.API.ApiModelClass.QuestionDetailUpdateModelClass
import com.velrovan.programsinc.Utils
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Set true before the request starts and not cleared here; while it stays true, later calls return
 * at once.
 */
var questDetailInitial = false

fun QuestionDetailApiCall(
    questDetailLoad: MutableState<Boolean>,
    questDetailFail: MutableState<Boolean>
) {
    println("QuestionDetailUpdate")

    if (!questDetailInitial) {
        questDetailInitial = true

        // The id and version are read from Utils when the call is built; a null call leaves both
        // flags unchanged.
        val call = Utils.apiVmObj.questionDetailUpdate(Utils.questionId, Utils.questionVersion)

        if (call != null) {
            call.enqueue(object : Callback<QuestionDetailUpdateModelClass?> {
                override fun onResponse(
                    call: Call<QuestionDetailUpdateModelClass?>,
                    response: Response<QuestionDetailUpdateModelClass?>

                ) {
                    // An exception thrown here, such as from a null body, ends loading as a
                    // failure.
                    try {
                        if (!response.isSuccessful) { // ❌ Unsuccessful response
                            // An HTTP error status finishes loading and also marks it failed.
                            questDetailLoad.value = true
                            questDetailFail.value = true
                        } else {
                            val models = response.body()!!
                            if (models.result == "1") {
                                // The database update runs on the IO dispatcher, and the load flag
                                // is set only after it returns, back on the main dispatcher.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val data = models.data
                                    // Utils.questionId is read again here instead of reusing the
                                    // value sent, and a blank id or missing data skips the update
                                    // while loading still finishes.
                                    val questionId = Utils.questionId

                                    if (data != null && questionId.isNotBlank()) {
                                        Utils.questionCATDbVmObj.update_questionDetail(
                                            questionId,
                                            data.question_name,
                                            data.question_image,
                                            data.question_description,
                                            data.question_short_description,
                                            data.question_version
                                        )
                                    }

                                    withContext(Dispatchers.Main) {
                                        questDetailLoad.value = true

                                    }
                                }

                            } else { // ❌ API returned result != "1"
                                // A result other than "1" finishes loading without setting
                                // questDetailFail, so nothing is stored and no failure is shown.
                                questDetailLoad.value = true
                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        // Socket exceptions are only printed and leave both flags as they were.
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        questDetailLoad.value = true
                        questDetailFail.value = true
                    }

                }

                override fun onFailure(call: Call<QuestionDetailUpdateModelClass?>, t: Throwable) {
                    try {
                        println("checkkkk -- 10")
                        // A transport failure, such as no connection, ends loading as a failure.
                        questDetailLoad.value = true
                        questDetailFail.value = true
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
