/*
 * Fetches categories from the remote API and keeps the local Room category table in step with
 * them, reporting progress through two Compose MutableState flags. CategoryApiCall does a full
 * fetch and inserts every returned row. CatUpdateApiCall sends the categoryId of the last local
 * row, then applies the returned additions and deletions. Each function is guarded by its own
 * top-level flag, which is set before the request is sent and never reset here, so each request is
 * enqueued at most once per process. On the response and failure paths, apiCatLoad becomes true,
 * and apiCatFail is also set when the HTTP call or the server result fails.
 */
package com.velrovan.programsinc.API.ApiCalls

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.API.ApiModelClass.CatUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.CategoryModelClass
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Utils
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Guard for CategoryApiCall; once true, later calls do nothing, whether or not the earlier request
 * succeeded.
 */
var catInitial = false

fun CategoryApiCall(
    apiCatLoad:MutableState<Boolean>,
    apiCatFail:MutableState<Boolean>){

    println("firsttttt---"+catInitial)
    if(!catInitial){
        println("apiii -  1")
        // Set before enqueueing, so a second call made while the first request is still in flight
        // is skipped too.
        catInitial = true


            // The app identifier comes from string resources. If call is null, the safe call skips
            // enqueue and neither flag ever changes.
            val call=Utils.apiVmObj.getCategory(Utils.activity.resources.getString(R.string.AppID))
            call?.enqueue(object : Callback<CategoryModelClass> {
                override fun onResponse(call: Call<CategoryModelClass>, response: Response<CategoryModelClass>) {
                    try {
                        // A non-2xx HTTP status counts as both finished and failed.
                        if (!response.isSuccessful) {
                            println("checkkkk - 1")
                            apiCatLoad.value = true
                            apiCatFail.value = true
                            return
                        }

                        val cmc = response.body()

                        // Only a result string of "1" counts as success; a null body also falls to
                        // the else branch and is treated as failure.
                        if(cmc?.result == "1"){
                            val catData=cmc?.data?:emptyList()

                            if(catData.isNotEmpty()){
                                val lc=catData.map {
                                    // Each API item maps field by field to a row with id 0. The
                                    // server's category_id is stored in categoryId, which
                                    // CatUpdateApiCall later reads from the last row.
                                    category_table(id = 0, categoryId = it.category_id ,
                                        categoryName = it.category_name,
                                        categoryDescription = it.category_description,
                                        categoryImage = it.category_image,
                                        is_sub_category_avalilable = it.is_sub_category_avalilable)
                                }
                                // apiCatLoad flips only inside the insert callback, so observers
                                // see loading end when that callback runs, not when the response
                                // arrives.
                                Utils.categoryDbVmObj.insertCategory(lc){
                                    apiCatLoad.value = true
                                }
                            }else{
                                println("checkkkk -- 2")
                                // Result "1" with an empty list is success with nothing to store:
                                // loading ends without marking failure.
                                apiCatLoad.value = true
                            }

                        }else{
                            println("checkkkk -- 3")
                            apiCatLoad.value = true
                            apiCatFail.value = true

                        }

                    } catch (se: SocketTimeoutException) {
                        // Exceptions raised while handling the response are only printed; both
                        // flags keep their previous values.
                        se.printStackTrace()
                    } catch (se: SocketException) {
                        se.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<CategoryModelClass>, t: Throwable) {
                    try {

                        println("checkkkk -- 4---_"+t.message+"---"+t.cause?.message)
                        // Transport errors reported by Retrofit end loading and mark failure.
                        apiCatLoad.value = true
                        apiCatFail.value = true



                    } catch (se: SocketTimeoutException) {
                        se.printStackTrace()

                    } catch (se: SocketException) {
                        se.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

}


/**
 * Separate guard for CatUpdateApiCall, independent of catInitial, so both functions can run once
 * each.
 */
var catUpdateInitial = false

fun CatUpdateApiCall(
    apiCatLoad: MutableState<Boolean>,
    apiCatFail: MutableState<Boolean>,
    categorySelectAll: List<category_table>
) {
    println("seconddd----" + catUpdateInitial)

    if (!catUpdateInitial) {
        println("apiii - 2")
        catUpdateInitial = true

        // Precondition: categorySelectAll must be non-empty, or this indexing throws
        // IndexOutOfBoundsException. For rows with categoryIds 3, 7, 12 in that order, 12 is sent.
        val lastId = categorySelectAll[categorySelectAll.size - 1].categoryId

        val call = Utils.apiVmObj.getCatUpdate(Utils.activity.resources.getString(R.string.AppID), lastId)

        call?.enqueue(object : Callback<CatUpdateModelClass> {
            override fun onResponse(call: Call<CatUpdateModelClass>, response: Response<CatUpdateModelClass>) {
                try {
                    if (!response.isSuccessful) {
                        println("checkkkk -- 5")
                        apiCatLoad.value = true
                        apiCatFail.value = true
                        return
                    } else {
                        println("checkkkk -- INSIDEEEEEE")

                        val catUpdatedModelClass = response.body()

                            // The remaining work runs in a new coroutine on Dispatchers.IO, where
                            // the per-id CategoryIDCheck lookups in the filter below also execute.
                            CoroutineScope(Dispatchers.IO).launch {

                                val catData = catUpdatedModelClass?.data ?: emptyList()
                                val deletedIds = catUpdatedModelClass?.deleted_ids ?: emptyList()

                                // One flag per database job; apiCatLoad is set only when each job
                                // has finished or had nothing to do.
                                var insertDone = false
                                var deleteDone = false

                                /** Common completion checker */
                                fun checkAllDone() {
                                    // With 2 data rows and no deletions, the final check sees
                                    // insertDone false and does nothing. The insert callback then
                                    // sets insertDone, and this check sets loading true.
                                    if ((catData.isEmpty() || insertDone) &&
                                        (deletedIds.isEmpty() || deleteDone)
                                    ) {
                                        apiCatLoad.value = true
                                    }
                                }


                                // Insert updated categories when result = 1
                                if (catUpdatedModelClass?.result == "1" && catData.isNotEmpty()) {

                                    val lc = catData.map {
                                        category_table(id = 0, categoryId = it.category_id ,
                                            categoryName = it.category_name,
                                            categoryDescription = it.category_description,
                                            categoryImage = it.category_image,
                                            is_sub_category_avalilable = it.is_sub_category_avalilable)
                                    }

                                    Utils.categoryDbVmObj.insertCategory(lc) {
                                        insertDone = true
                                        checkAllDone()
                                    }

                                } else {
                                    // No insert needed
                                    insertDone = true
                                }

                                // Delete removed categories that exist locally
                                if (deletedIds.isNotEmpty()) {


                                    // Only ids present locally are deleted. For example,
                                    // deleted_ids [4, 9] with only 9 stored gives [9]; if none are
                                    // stored, deleteDone is set directly.
                                    val filteredIds = deletedIds.filter {
                                        Utils.categoryDbVmObj.CategoryIDCheck(it)
                                    }

                                    if (filteredIds.isNotEmpty()) {
                                        Utils.categoryDbVmObj.deleteCategory(filteredIds) {
                                            deleteDone = true
                                            checkAllDone()
                                        }
                                    } else {
                                        deleteDone = true
                                    }

                                } else {
                                    deleteDone = true
                                }




                                // Trigger initial check (important for empty API data)
                                checkAllDone()

                            }

                    }
                } catch (se: SocketTimeoutException) {
                    // These catches cover only the synchronous part. launch returns before its
                    // body runs, so exceptions inside the coroutine are not caught here.
                    se.printStackTrace()

                } catch (se: SocketException) {
                    se.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }



            }

            override fun onFailure(call: Call<CatUpdateModelClass>, t: Throwable) {
                try {
                    println("checkkkk -- 7---" + t.message)

                    // Same failure handling as CategoryApiCall: loading ends and failure is
                    // marked.
                    apiCatLoad.value = true
                    apiCatFail.value = true



                } catch (se: SocketTimeoutException) {
                    se.printStackTrace()

                } catch (se: SocketException) {
                    se.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }



            }
        })
    }

}
