/*
 * Sealed result type where Body wraps a successful value and Error records the API name, key,
 * exception, code and timestamp.
 */
package com.selmenia.alifbeekids.datamodule.dto.common

sealed class BaseResDto<out T> {
    data class Body<out T>(val body: T) : BaseResDto<T>()
    data class Error<out T>(
        val apiName: String,
        val errorKey: String,
        val exception: java.lang.Exception,
        val code: Int,
        val timeInMillis: Long
    ) : BaseResDto<T>()
}
