package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.utils.downloader.DownloadErrorType

internal suspend fun SyllabusViewModel.onDownloadError(
    subCatAct: SubCatAct,
    gameUrl: String,
    type: DownloadErrorType,
    exception: Exception
) {
    // Clears the download in progress before handling the error, so no stale progress is kept.
    setState { copy(downloadingGame = null) }
    handleDownloadError(subCatAct.activityId, gameUrl, type, exception)
}
