/*
 * Builds the Retrofit instance and its RetrofitService proxy lazily, on the first read of
 * retrofitService. The base-URL system property is therefore read only once, at that moment, and
 * later changes to it are ignored.
 */
package com.selmenia.alifbeekids.datalayer.services.retrofit

import com.selmenia.alifbeekids.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one RetrofitService the older screens' ApiServices share, on Constants.BASE_URL; the
 * system property "alifbee.baseUrl" points it at another server, as it does for the program's
 * RetrofitClient.
 */
object RetrofitBuilder {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("alifbee.baseUrl") ?: Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val retrofitService: RetrofitService by lazy { retrofit.create(RetrofitService::class.java) }
}
