/*
 * Suspend function object that clears the held RegisterChild's withMusic choice back to null; the
 * scope is unused.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import kotlinx.coroutines.CoroutineScope

internal class RegisterChildWithMusicReset(
    private val registerChild: RegisterChild,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        registerChild.withMusic = null
    }
}
