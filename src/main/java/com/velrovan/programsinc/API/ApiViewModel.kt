/*
 * Exposes the app's network lookups to Android UI code through an AndroidViewModel that forwards
 * each request to a single ApiRepository instance. Every method wraps the repository call in
 * runBlocking, so the calling thread waits until the repository returns. Each method hands back a
 * Retrofit Call, which the caller still has to execute or enqueue to get a response.
 */
package com.velrovan.programsinc.API

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.programsinc.API.ApiModelClass.CatUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.CategoryModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionCATModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionDetailUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionListUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.SearchModelClass
import com.velrovan.programsinc.API.ApiModelClass.TrendingWordsModelClass
import com.velrovan.programsinc.API.ApiModelClass.adsManager

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class ApiViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Created once per view model and shared by every method; each call dereferences it with !!,
     * so it throws if this is ever set to null.
     */
    private var repObj: ApiRepository? = ApiRepository()

    fun getAds(package_name: String, appType: String): Call<adsManager>{

        return runBlocking {
            repObj!!.getAds(package_name, appType)
        }
    }

    fun getCategory(app_id: String): Call<CategoryModelClass> {

        return runBlocking {
            // The repository's second argument is fixed to an empty string here, as it is in
            // getQuestionCAt and getSearch; only the caller's ids or search text vary.
            repObj!!.getCategory(app_id, "")
        }
    }

    fun getCatUpdate(app_id: String, category_id: String): Call<CatUpdateModelClass> {

        return runBlocking {
            repObj!!.getCatUpdate(app_id, category_id)
        }
    }

    fun getQuestionCAt(question_category_id: String): Call<QuestionCATModelClass> {

        return runBlocking {
            repObj!!.getQuestionCAt(question_category_id, "")
        }
    }

    fun questionUpdate(app_id: String, question_id: String): Call<QuestionListUpdateModelClass> {

        return runBlocking {
            repObj!!.questionUpdate(app_id, question_id)
        }
    }

    fun questionDetailUpdate(question_id: String, question_version: String): Call<QuestionDetailUpdateModelClass> {

        return runBlocking {
            repObj!!.questionDetailUpdate(question_id, question_version)
        }
    }

    fun getSearch(search: String, app_id: String): Call<SearchModelClass> {

        return runBlocking {
            repObj!!.getSearch(search, app_id, "")
        }
    }

    fun getTrendingWords(app_id: String): Call<TrendingWordsModelClass> {

        return runBlocking {
            repObj!!.getTrendingWords(app_id)
        }
    }

}
