/*
 * Maps each manage-downloads effect to a UI action: it sets the delete-modal flag or calls one of
 * two callbacks the caller supplies. As a FlowCollector, it can be passed to a flow's collect,
 * which handles effects one at a time.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.runtime.MutableState
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadContract
import kotlinx.coroutines.flow.FlowCollector

internal class ManageDownloadsEffectCollector(
    private val resetSyllabus: () -> Unit,
    private val playGame: (SubCatAct) -> Unit,
    private val deleteModal: MutableState<Boolean>,
) : FlowCollector<ManageDownloadContract.Effect> {

    override suspend fun emit(value: ManageDownloadContract.Effect) {
        when (value) {
            // Only ever sets the flag to true; nothing here closes the modal.
            ManageDownloadContract.Effect.ShowDeleteModal -> deleteModal.value = true
            ManageDownloadContract.Effect.ResetSyllabus -> resetSyllabus()
            is ManageDownloadContract.Effect.PlayGame -> playGame(value.activity)
        }
    }
}
