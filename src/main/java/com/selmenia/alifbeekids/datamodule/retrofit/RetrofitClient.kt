/*
 * Sends every request of one Retrofit ApiService through an OkHttp client whose interceptor turns
 * unreachable-host failures into NoConnectivityException. The service is built eagerly when the
 * client is constructed.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ApiService on baseUrl. A host that can't be reached or resolved is reported as
 * NoConnectivityException, which ApiUtils maps to "internet_connect_issue".
 */
class RetrofitClient(baseUrl: String) {

    /**
     * Keeps the original exception as its cause. Because it is an IOException, it reaches callers
     * like any other network failure.
     */
    class NoConnectivityException(cause: IOException) : IOException("No internet connection", cause)

    /**
     * Only UnknownHostException and ConnectException are rewrapped; timeouts and other
     * IOExceptions reach the caller unchanged.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            try {
                chain.proceed(chain.request())
            } catch (e: UnknownHostException) {
                throw NoConnectivityException(e)
            } catch (e: ConnectException) {
                throw NoConnectivityException(e)
            }
        }
        .build()

    /**
     * Retrofit rejects a baseUrl whose path does not end in "/", so a bad value fails here, inside
     * the constructor.
     */
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
