/*
 * Suspend bridge returning getUserMetaUseCase's BaseRes result unchanged, leaving error handling
 * to the caller.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes

internal suspend fun PaymentViewModel.fetchUserMetaBody(): BaseRes<UserMetaRes> {
    return getUserMetaUseCase.invoke()
}
