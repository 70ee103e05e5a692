/*
 * Animates the list back to item zero; call it from a coroutine.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(state: LazyListState) {
    state.animateScrollToItem(0)
}
