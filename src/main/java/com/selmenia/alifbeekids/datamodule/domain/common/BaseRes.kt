/*
 * Wraps a call's outcome as a body, an error with failure details, or nothing at all.
 */
package com.selmenia.alifbeekids.datamodule.domain.common

sealed class BaseRes<out T> {
    data class Body<out T>(val body: T) : BaseRes<T>()
    data class Error<out T>(
        val apiName: String,
        val errorKey: String,
        val code: Int,
        val exception: Exception,
        val timeInMillis: Long
    ) : BaseRes<T>()

    class Empty<out T> : BaseRes<T>()
}

/**
 * Returns null for Error and Empty alike, so null alone can't tell them apart.
 */
val <T> BaseRes<T>.body: T?
    get() = when (this) {
        is BaseRes.Body -> body
        else -> null
    }

val <T> BaseRes<T>.error: BaseRes.Error<T>?
    get() = when (this) {
        is BaseRes.Error -> this
        else -> null
    }
