/*
 * Suspend function object that makes the held FocusRequester request focus when run, ignoring the
 * scope it receives.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestOnStart(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
