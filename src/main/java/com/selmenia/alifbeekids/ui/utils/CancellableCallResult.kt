/*
 * Holds either a call's data or its cancellation error string.
 */
package com.selmenia.alifbeekids.ui.utils

sealed interface CancellableCallResult<D> {
    data class Success<D>(val data: D) : CancellableCallResult<D>
    data class Cancel<D>(val error: String) : CancellableCallResult<D>
}
