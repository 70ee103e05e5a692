/*
 * Loads the report for the child selected in UI state, stores any body returned, and turns an
 * error response into a thrown CancellationException.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import java.util.concurrent.CancellationException

private suspend fun SettingsViewModel.fetchChildReport(userToken: String) {
    // The loading flag is set here, but this function never clears it.
    setState { copy(fetchState = SettingsContract.FetchState.IsLoading(true)) }
    val res = userRepo.childReport(userToken, uiState.value.selectedReportChildId)
    (res as? BaseRes.Body<ChildReport>)?.body?.let(::updateStateChildrenReports)
    if (res is BaseRes.Error) {
        throw CancellationException("error")
    }
}
