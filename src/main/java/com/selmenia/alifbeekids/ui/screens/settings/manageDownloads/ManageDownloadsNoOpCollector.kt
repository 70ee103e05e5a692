/*
 * Ignores every manage-downloads effect it receives, giving one shared collector that reacts to
 * nothing.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadContract
import kotlinx.coroutines.flow.FlowCollector

internal object ManageDownloadsNoOpCollector : FlowCollector<ManageDownloadContract.Effect> {

    override suspend fun emit(value: ManageDownloadContract.Effect) = Unit
}
