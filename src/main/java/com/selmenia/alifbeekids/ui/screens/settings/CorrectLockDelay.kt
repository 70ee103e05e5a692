/*
 * Waits briefly, then reports a correct parent lock entry through the supplied event callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockContract

import kotlinx.coroutines.delay

internal suspend fun sendCorrectLockAfterDelay(onEventSent: (ParentLockContract.Event) -> Unit) {
    // Suspends 200 ms; if the coroutine is cancelled during the wait, the event is never sent.
    delay(200)
    onEventSent.invoke(ParentLockContract.Event.OnCorrectLock)
}
