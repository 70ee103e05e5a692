/*
 * Sealed set of three list states, so a when over it can be exhaustive without else.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

sealed class ManageDownloadsListState {
    data object Unknown : ManageDownloadsListState()

    data object NotEmptyList : ManageDownloadsListState()

    data object EmptyList : ManageDownloadsListState()
}
