package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.utils.downloader.DownloadErrorType

internal suspend fun SyllabusViewModel.onDownloadError(
    subCatAct: SubCatAct,
    gameUrl: String,
    type: DownloadErrorType,
    exception: Exception
) {
    // Clears any previous download error before handling this one, so a stale error is not kept.
    setState { copy(downloadError = null) }
    handleDownloadError(subCatAct.activityId, gameUrl, type, exception)
}
