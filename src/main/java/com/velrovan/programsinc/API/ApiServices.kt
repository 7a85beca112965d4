/*
 * Builds Retrofit clients of ApiServiceInterface that turn JSON replies into objects with Gson.
 * The two clients differ only in their base URL and in how long each one lives.
 */
package com.velrovan.programsinc.API

import android.os.Handler
import android.os.Looper
import com.velrovan.programsinc.programsinkotlin
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit clients: content calls on the live API base, the ads call on the ads-manager base.
 * Replies are delivered on the main thread, as Retrofit does on a device.
 */
object ApiServices {
    /**
     * Each call builds a new Retrofit and reads getLiveApi() again, while adsinstance is built
     * only once, when ApiServices is first used.
     */
    fun create(): ApiServiceInterface = Retrofit.Builder()
        .baseUrl(programsinkotlin().getLiveApi())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
        .create(ApiServiceInterface::class.java)

    val adsinstance: ApiServiceInterface = Retrofit.Builder()
        .baseUrl(programsinkotlin().getAdsManager())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
        .create(ApiServiceInterface::class.java)
}
