/*
 * Runs one API call and folds every outcome into a BaseResDto. A successful ApiRes with a body
 * becomes BaseResDto.Body. A failed flag, a missing body or any thrown exception becomes
 * BaseResDto.Error, carrying the api name, an error string, the exception, an HTTP-style code and
 * the elapsed milliseconds.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

import com.selmenia.alifbeekids.datamodule.dto.common.ApiRes
import com.selmenia.alifbeekids.datamodule.dto.common.BaseResDto

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.HttpException

object ApiUtils {

    private var isRepeated = false
    /**
     * handleRes sets this just before the call; handleException subtracts it to report how long
     * the failed call took.
     */
    private var startTime: Long = 0L

    suspend fun <T> handleRes(
        apiName: String,
        call: suspend () -> ApiRes<T>
    ): BaseResDto<T> {
        return try {
            startTime = System.currentTimeMillis()
            isRepeated = false
            handleResponse(call())
        } catch (e: Exception) {
            handleException(apiName, e)
        }
    }

    /**
     * Never returns an error itself: a failure or a null body is thrown as HandledException, so
     * the catch in handleRes routes it through handleException.
     */
    private fun <T> handleResponse(response: ApiRes<T>): BaseResDto<T> {
        return if (response.isSuccess) {
            val body = response.body

            if (body == null)
                throw HandledException(
                    message = response.error ?: ServerError.INTERNAL_ERROR
                )
            else
                BaseResDto.Body(body)
        } else {
            throw HandledException(
                message = response.error ?: ServerError.INTERNAL_ERROR
            )
        }
    }

    private fun <T> handleException(
        apiName: String,
        exception: Exception
    ): BaseResDto.Error<T> {
        val timeTaken = System.currentTimeMillis() - startTime
        // Server-reported failures keep the server's error text and get code 200, because the HTTP
        // exchange itself succeeded.
        if (exception is HandledException)
            return BaseResDto.Error(
                apiName,
                exception.localizedMessage ?: ServerError.INTERNAL_ERROR,
                exception,
                HttpURLConnection.HTTP_OK,
                timeTaken
            )
        else if (exception is HttpException)
            // For example, a 401 gives UNAUTHORIZED_ERROR with code 401, and a 503 gives
            // INTERNAL_ERROR with code 503.
            return if (exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                BaseResDto.Error(
                    apiName,
                    ServerError.UNAUTHORIZED_ERROR,
                    exception,
                    exception.code(),
                    timeTaken
                )
            else
                BaseResDto.Error(
                    apiName,
                    ServerError.INTERNAL_ERROR,
                    exception,
                    exception.code(),
                    timeTaken
                )
        // NoConnectivityException is tested first so it keeps its own message even when it is also
        // an IOException. These errors, and any other exception, are reported with code 500.
        val errorMsg =
            if (exception is RetrofitClient.NoConnectivityException || exception is IOException)
                if (exception is RetrofitClient.NoConnectivityException)
                    ServerError.INTERNET_CONNECT_ISSUE
                else
                    ServerError.NETWORK_CONNECT_ISSUE
            else
                ServerError.GENERAL_CONNECT_ISSUE
        return BaseResDto.Error(
            apiName,
            errorMsg,
            exception,
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            timeTaken
        )
    }
}
