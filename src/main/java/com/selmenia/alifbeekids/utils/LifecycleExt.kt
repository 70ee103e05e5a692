package com.selmenia.alifbeekids.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The `callOnDestroy` function is an extension function on the `LifecycleOwner` class in Android.
 * It allows you to execute an `onCancellation` function when the `LifecycleOwner` is destroyed.
 * 
 * Example usage:
 * ```
 * // Define a function to be executed on destruction
 * val onCancellation: () -> Unit = {
 *     // Code to execute on destruction
 *     println("LifecycleOwner is destroyed.")
 * }
 * 
 * // Extension function call
 * AppCompatActivity().callOnDestroy(onCancellation)
 * ```
 */
 fun LifecycleOwner.callOnDestroy(onCancellation: () -> Unit) {
    lifecycleScope.launch {
        // Main.immediate is used because Lifecycle observers must be added and removed on the main
        // thread.
        withContext(
            context = Dispatchers.Main.immediate,
        ) {
            // This never resumes normally. It ends only by cancellation, either from ON_DESTROY or
            // from lifecycleScope being cancelled, so the handler below runs once.
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        continuation.cancel(LifecycleDestroyedException())
                    }
                }
                lifecycle.addObserver(observer)
                continuation.invokeOnCancellation {
                    // The observer is removed before the callback runs, so the lifecycle no longer
                    // holds it.
                    lifecycle.removeObserver(observer)
                    onCancellation()
                }
            }
        }
    }
}
