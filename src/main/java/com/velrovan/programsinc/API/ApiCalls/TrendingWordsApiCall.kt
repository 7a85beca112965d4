/*
 * Fetches trending words at most once, guarded by trendingWordsInitial, and publishes them into
 * the shared Compose snapshot list trendingWordsList. The function enqueues an asynchronous
 * Retrofit request, and its callback reports the outcome through two caller-supplied flags.
 * Success with data copies each item's trending_words string into the list, then sets the load
 * flag. A non-success HTTP status, a result other than "1", or a transport failure sets both the
 * fail and load flags. Callers watch the load flag to know the request ended and the fail flag to
 * tell failure apart.
 */
package com.velrovan.programsinc.API.ApiCalls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velrovan.programsinc.API.ApiModelClass.TrendingWordsModelClass
import com.velrovan.programsinc.R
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

// Set once the request has been started, so the trending words are fetched only once
var trendingWordsInitial: Boolean = false
/**
 * Top-level list shared with readers; each successful non-empty response clears it and refills it.
 */
var trendingWordsList: SnapshotStateList<String> = mutableStateListOf()
fun TrendingWordsApiCall(
    trendingWordsLoad: MutableState<Boolean>,
    trendingWordsFail: MutableState<Boolean>
) {

    if (!trendingWordsInitial) {
        // Set before enqueueing, so a repeat call while the request is in flight starts nothing;
        // nothing shown resets it.
        trendingWordsInitial = true

        val tagReq = Utils.apiVmObj.getTrendingWords(Utils.activity.resources.getString(R.string.AppID))

        // If the request object is null, nothing is enqueued and neither flag ever changes.
        tagReq?.enqueue(object : Callback<TrendingWordsModelClass> {
            override fun onResponse(
                call: Call<TrendingWordsModelClass>,
                response: Response<TrendingWordsModelClass>
            ) {
                try {
                    if (response.isSuccessful) {

                        // A null body throws here; the catch below absorbs it and leaves both
                        // flags unchanged.
                        val respResult: TrendingWordsModelClass = response.body()!!
                        if (respResult.result == "1") {
                            // An empty data list still sets the load flag but leaves the list as
                            // it was and fail false.
                            if (!respResult.data.isEmpty()) {
                                // The list is filled first, and only then is the load flag set on
                                // Main, so observers that react to the flag see the full list.
                                CoroutineScope(Dispatchers.IO).launch {

                                    trendingWordsList.clear()
                                    trendingWordsList.addAll(respResult.data.map { it.trending_words })

                                    withContext(Dispatchers.Main) { trendingWordsLoad.value = true }
                                }
                            } else trendingWordsLoad.value = true
                        } else {
                            println("Trending--fail2")
                            trendingWordsFail.value = true
                            trendingWordsLoad.value = true
                        }
                    } else {
                        println("Trending--fail1")
                        trendingWordsFail.value = true
                        trendingWordsLoad.value = true
                    }

                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<TrendingWordsModelClass>, t: Throwable) {
                try {
                    println("Trending--fail3")
                    trendingWordsFail.value = true
                    trendingWordsLoad.value = true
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
