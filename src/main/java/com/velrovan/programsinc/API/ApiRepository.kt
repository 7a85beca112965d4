/*
 * Wraps the Retrofit service interface so callers get unexecuted Call objects for categories,
 * questions, search, trending words and ads. Each method passes its strings through unchanged, and
 * the caller runs the Call with execute() or enqueue(). Ads requests go through their own service
 * object, and all other requests share interfaceObj.
 */
package com.velrovan.programsinc.API

import com.velrovan.programsinc.API.ApiModelClass.CatUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.CategoryModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionCATModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionDetailUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.QuestionListUpdateModelClass
import com.velrovan.programsinc.API.ApiModelClass.SearchModelClass
import com.velrovan.programsinc.API.ApiModelClass.TrendingWordsModelClass
import com.velrovan.programsinc.API.ApiModelClass.adsManager

import retrofit2.Call

class ApiRepository {
    /**
     * This is nullable but every content method dereferences it with !!, so a null from create()
     * shows up as a NullPointerException on the first call, not when the repository is built.
     */
    private var interfaceObj: ApiServiceInterface? = ApiServices.create()


    /**
     * Only getAds uses this. It is a public var, so it can be swapped after construction without
     * affecting the other requests.
     */
    var adsInterfaceObj: ApiServiceInterface? = ApiServices.adsinstance

    /**
     * The appType argument is sent as the form field app_type.
     */
    fun getAds (package_name: String, appType: String): Call<adsManager> {
        return adsInterfaceObj!!.getAds(package_name,appType)
    }

    /**
     * Page numbers travel as strings because every form field in the interface is declared as
     * String.
     */
    fun getCategory(app_id: String,page:String): Call<CategoryModelClass> {
        return interfaceObj!!.getCategory(app_id,page)
    }
    fun getCatUpdate(app_id: String, category_id: String):Call<CatUpdateModelClass>{
        return interfaceObj!!.getCatUpdate(app_id  ,category_id )
    }
    fun getQuestionCAt(question_category_id: String,page: String): Call<QuestionCATModelClass> {
        return interfaceObj!!.getQuestionCAt(question_category_id,page)
    }

    /**
     * This takes an app id and a question id, which become the app_id and question_id fields.
     */
    fun questionUpdate(app_id: String, question_id: String):Call<QuestionListUpdateModelClass>{
        return interfaceObj!!.questionUpdate(app_id,question_id)
    }

    /**
     * The question_version value is sent as is, so the caller supplies the version string
     * alongside the id.
     */
    fun questionDetailUpdate(question_id: String, question_version: String):Call<QuestionDetailUpdateModelClass>{
        return interfaceObj!!.questionDetailUpdate(question_id,question_version)
    }

    fun getSearch(search:String,app_id: String,page: String): Call<SearchModelClass> {
        return interfaceObj!!.getSearch(search,app_id,page)
    }

    /**
     * No page argument is sent, so whatever the server returns comes back in one response.
     */
    fun getTrendingWords(app_id: String): Call<TrendingWordsModelClass> {
        return interfaceObj!!.getTrendingWords(app_id)
    }
}
