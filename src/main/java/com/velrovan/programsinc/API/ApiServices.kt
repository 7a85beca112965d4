package com.velrovan.programsinc.API

import com.velrovan.programsinc.programsinkotlin
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients: content calls on the live API base, the ads call on the ads-manager base.
 */
object ApiServices {
    fun create(): ApiServiceInterface = Retrofit.Builder()
        .baseUrl(programsinkotlin().getLiveApi())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiServiceInterface::class.java)

    val adsinstance: ApiServiceInterface = Retrofit.Builder()
        .baseUrl(programsinkotlin().getAdsManager())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiServiceInterface::class.java)
}
