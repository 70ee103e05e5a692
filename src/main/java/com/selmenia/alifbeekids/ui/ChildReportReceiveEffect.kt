/*
 * Sends the screen name "childReportReceiveScreen" through
 * ReportViewModel.sendFirebaseScreenNames, from inside a coroutine.
 */
package com.selmenia.alifbeekids.ui

import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.childReportReceiveEffect(viewModel: ReportViewModel) {
    viewModel.sendFirebaseScreenNames("childReportReceiveScreen")
}
