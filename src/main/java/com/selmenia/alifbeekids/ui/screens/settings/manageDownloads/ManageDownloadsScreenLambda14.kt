/*
 * Captures every argument of manageDownloadsScreen, including the three flag integers, so the
 * screen can be called later through the plain (Composer, Int) function type. Each invoke reruns
 * the screen with the same captured values plus the fresh composer and change value. New state
 * must therefore come from inside the screen or from a new instance of this class, and any
 * argument added to manageDownloadsScreen needs a matching field here.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct

class ManageDownloadsScreenLambda14(
    private val paddingValues: PaddingValues,
    private val isLoading: Boolean,
    private val listState: ManageDownloadsListState,
    private val games: List<SavedAct>,
    private val cardSpacing: Float,
    private val showSelection: Boolean,
    private val totalSelectedSize: Float,
    private val onBack: () -> Unit,
    private val onGameSelect: (Int) -> Unit,
    private val onGamePlayClicked: (SavedAct) -> Unit,
    private val onDeleteClicked: () -> Unit,
    private val onRetry: () -> Unit,
    private val flags: Int,
    private val flags1: Int,
    private val flags2: Int,
) : (Composer, Int) -> Unit {

    // Forwards the captured arguments together with the composer and its flags.
    override fun invoke(composer: Composer, changed: Int) {
        manageDownloadsScreen(
            paddingValues, isLoading, listState, games, cardSpacing, showSelection, totalSelectedSize,
            onBack, onGameSelect, onGamePlayClicked, onDeleteClicked, onRetry, flags, flags1, flags2,
            composer, changed,
        )
    }
}
