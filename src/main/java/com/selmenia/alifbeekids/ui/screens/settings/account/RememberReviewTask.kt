/*
 * Requests a Play in-app review flow and launches it on the current activity, or opens the app's
 * store page if the request or the flow fails. The composable remembers a review manager and one
 * completion listener, then a LaunchedEffect sends the request and attaches that listener.
 * openStore tries a market: link and falls back to the web store page.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import io.sentry.android.core.SentryLogcatAdapter

@Composable
fun RememberReviewTask(
    localContext: Context,
    onEnd: () -> Unit = {},
) {

    SentryLogcatAdapter.e("RememberReviewTask", "start")

    // Keyed on the context, so a new manager is created only when a different context is passed
    // in.
    val reviewManager = remember(localContext) { ReviewManagerFactory.create(localContext) }

    // Kept across recompositions and rebuilt only when the manager, context or onEnd changes, so
    // the request always reports to current values.
    val listener = remember(reviewManager, localContext, onEnd) {
        OnCompleteListener<ReviewInfo> {
            if (it.isSuccessful) {
                SentryLogcatAdapter.e("RememberReviewTask", "task.isSuccessful")
                val reviewInfo = it.result
                // The context must be an Activity; any other Context makes this cast throw.
                val flow = reviewManager.launchReviewFlow(localContext as Activity, reviewInfo)
                flow.addOnFailureListener {
                    SentryLogcatAdapter.e("RememberReviewTask", "flow.addOnFailureListener")
                    onEnd()
                    openStore(localContext)
                }
                flow.addOnCompleteListener {
                    SentryLogcatAdapter.e("RememberReviewTask", "flow.addOnCompleteListener")
                    onEnd()
                }
            } else {
                // Review flow could not be requested; fall back to the store page
                SentryLogcatAdapter.e("RememberReviewTask", "else")
                // onEnd runs before the store is opened, so callers are notified even if opening
                // the store fails.
                onEnd()
                openStore(localContext)
            }
        }
    }

    // Asked once while the task is in the composition, not on every recomposition.
    LaunchedEffect(reviewManager) {
        val request: Task<ReviewInfo> =
            reviewManager.requestReviewFlow()
        // The listener runs once the request task completes, whether it succeeded or failed.
        request.addOnCompleteListener(listener)
    }
}

fun openStore(localContext: Context) {
    SentryLogcatAdapter.e("RememberReviewTask", "view model openStore")
    val intent =
        Intent(
            Intent.ACTION_VIEW,
            "market://details?id=${localContext.packageName}".toUri(),
        )
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    try {
        SentryLogcatAdapter.e("RememberReviewTask", "view model try")
        ContextCompat.startActivity(localContext, intent, Bundle())
    } catch (e: ActivityNotFoundException) {
        // No store app installed; open the store page in a browser
        SentryLogcatAdapter.e("RememberReviewTask", "view model catch")
        ContextCompat.startActivity(
            localContext,
            Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=${localContext.packageName}".toUri()),
            Bundle(),
        )
    }
}
