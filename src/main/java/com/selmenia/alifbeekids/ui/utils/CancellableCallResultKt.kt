/*
 * Runs a suspending block on the immediate main dispatcher and wraps its outcome, turning a
 * CancellationException into Cancel. The on* extensions chain handlers: each runs its action only
 * for its matching case and returns the same result, so handlers can follow one another.
 */
package com.selmenia.alifbeekids.ui.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <D> runCancellable(block: suspend CoroutineScope.() -> D): CancellableCallResult<D> {
    return try {
        withContext(Dispatchers.Main.immediate) { CancellableCallResult.Success(block()) }
    } catch (e: CancellationException) {
        // A null message falls back to "internal_server_error". Any other exception type
        // propagates uncaught.
        CancellableCallResult.Cancel(e.message ?: "internal_server_error")
    }
}

inline fun <D> CancellableCallResult<out D>.onSuccess(action: (D) -> Unit): CancellableCallResult<D> {
    if (this is CancellableCallResult.Success) {
        action(this.data)
    }
    return this as CancellableCallResult<D>
}

inline fun <D> CancellableCallResult<out D>.onCancel(action: (String) -> Unit): CancellableCallResult<D> {
    if (this is CancellableCallResult.Cancel) {
        action(this.error)
    }
    return this as CancellableCallResult<D>
}

inline fun <D> CancellableCallResult<out D>.onUnAuth(action: (String) -> Unit): CancellableCallResult<D> {
    // Fires only when the error equals "unauthorized_error" exactly. onCancel fires for the same
    // result too.
    if (this is CancellableCallResult.Cancel && this.error == "unauthorized_error") {
        action(this.error)
    }
    return this as CancellableCallResult<D>
}
