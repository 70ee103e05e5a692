package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * A stored false also becomes null, so only a true answer survives.
 */
internal class ChildLimitCheck(
    private val childHasLimit: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the choice unless the child was marked as having a limit
        if (childHasLimit.value != true) {
            childHasLimit.value = null
        }
    }
}
