/*
 * Suspend bridge that hands back getSyllabusUseCase's BaseRes result unchanged, leaving error
 * handling to the caller.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes

internal suspend fun PaymentViewModel.fetchSyllabusBody(): BaseRes<SyllabusRes> {
    return getSyllabusUseCase.invoke()
}
