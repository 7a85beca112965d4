/*
 * Declares the server endpoints as form-encoded POST requests. Each @Field parameter becomes a
 * named field in the request body, and the Call's type argument names the model the response body
 * is converted into. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates the implementation. Calling a method only builds a Call, and no
 * request is sent until it is executed.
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceInterface {
    /**
     * This is a paged listing whose page field is a string, so the caller decides the number
     * format.
     */
    @FormUrlEncoded
    @POST("api/category_list_by_app_id")
    fun getCategory(
        @Field("app_id") app_id: String,@Field("page") page:String): Call<CategoryModelClass>

    /**
     * This sends an app id together with a category id in one form body.
     */
    @FormUrlEncoded
    @POST("api/last_fetched_category")
    fun getCatUpdate(@Field("app_id") app_id: String,  @Field("category_id") category_id:String):Call<CatUpdateModelClass>

    @FormUrlEncoded
    @POST("api/question_list_by_category_id")
    fun getQuestionCAt(
        @Field("question_category_id") question_category_id: String,@Field("page") page:String
    ): Call<QuestionCATModelClass>

    /**
     * The field names are app_id and question_id; note the parameter spelling matches the wire
     * names exactly.
     */
    @FormUrlEncoded
    @POST("api/last_fetched_question")
    fun questionUpdate(@Field("app_id") app_id: String , @Field("question_id" ) question_id: String  ):Call<QuestionListUpdateModelClass>
    /**
     * This is the only request keyed by question_id plus question_version rather than by app.
     */
    @FormUrlEncoded
    @POST("api/updated_questions")
    fun questionDetailUpdate(@Field("question_id") question_id: String, @Field("question_version" ) question_version: String):Call<QuestionDetailUpdateModelClass>

    /**
     * This combines a search term with app_id and a string page, so results arrive one page per
     * Call.
     */
    @FormUrlEncoded
    @POST("api/question_search")
    fun getSearch(@Field("search") search:String,@Field("app_id") app_id: String,@Field("page") page:String): Call<SearchModelClass>


    /**
     * ApiRepository calls this through adsInterfaceObj rather than interfaceObj, so it reaches
     * whatever host that instance targets.
     */
    @FormUrlEncoded
    @POST("api/get_ads_list_by_package_name")
    fun getAds(@Field("package_name") package_name: String, @Field("app_type") app_type: String): Call<adsManager>

    /**
     * This is a single-field request with no page field.
     */
    @FormUrlEncoded
    @POST("api/trending_words")
    fun getTrendingWords(@Field("app_id") app_id: String): Call<TrendingWordsModelClass>
}
