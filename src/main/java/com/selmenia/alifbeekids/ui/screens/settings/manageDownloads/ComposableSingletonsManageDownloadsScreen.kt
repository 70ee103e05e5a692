/*
 * Holds a composable lambda that renders ManageDownloadsContent in its NotEmptyList state with
 * fixed sample data and empty padding.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct

@Suppress("ktlint")
object ComposableSingletonsManageDownloadsScreen {
    /**
     * The list gets four identical SavedAct entries. sidePadding 150f and bottomPadding 11f are
     * passed as written, and the delete and expand callbacks do nothing.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ManageDownloadsContent(
            padding = PaddingValues(),
            state = ManageDownloadsListState.NotEmptyList,
            savedActs = listOf(
                SavedAct(0L, 0, "", 0f, false),
                SavedAct(0L, 0, "", 0f, false),
                SavedAct(0L, 0, "", 0f, false),
                SavedAct(0L, 0, "", 0f, false)
            ),
            sidePadding = 150f,
            bottomPadding = 11f,
            onDeleteClick = {},
            onExpandClick = {}
        )
    }
}
