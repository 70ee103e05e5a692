/*
 * Runs the app's start-up loading and reports whether the app locale changed. It tags analytics
 * with the stored user id and fetches user metadata. Three loads then run in parallel, and the
 * syllabus loads after them. Everything runs inside runCancellable. A Cancel result carrying the
 * unauthorized error clears unauthorized state before the result is returned.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.ui.utils.runCancellable
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetStartUpDataUseCase @Inject constructor(
    private val setBatchDataUseCase: SetBatchDataUseCase,
    private val getChildrenUseCase: GetChildrenUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val getUserMetaUseCase: GetUserMetaUseCase,
    private val getSyllabusUseCase: GetSyllabusUseCase,
    private val clearUnAuthUseCase: ClearUnAuthUseCase,
    private val analyticsUtils: AnalyticsUtils,
    private val languageUtils: LanguageUtils,
    private val dataStoreManager: DataStoreManager
) {
    /**
     * Maps stored user data to its id; invoke reads only the first emission.
     */
    private fun getUserId(): Flow<Long> {
        return dataStoreManager.userData.map {
            it.userId
        }
    }

    suspend operator fun invoke(): CancellableCallResult<Boolean> {
        val res = runCancellable {
            analyticsUtils.setFirebaseUserId(getUserId().first())
            // Fetched before the parallel loads and kept for the language check at the end.
            val userMetaUseCase = getUserMetaUseCase()
            // All three loads start together, and awaitAll suspends until every one finishes;
            // their results are discarded.
            listOf(
                async { setBatchDataUseCase() },
                async { getChildrenUseCase() },
                async { getPaymentStatusUseCase() },
            ).awaitAll()
            // Starts only after the parallel loads complete.
            getSyllabusUseCase()

            // Result is true when the user's saved language differs from the current locale
            val language = (userMetaUseCase as? BaseRes.Body)?.body?.language ?: LocaleEnum.En
            val languageChanged = language != languageUtils.locale
            // Applied even when the language is unchanged, so the locale always ends up matching
            // the resolved language.
            languageUtils.setLocale(language)
            languageChanged
        }
        if (res is CancellableCallResult.Cancel && res.error == "unauthorized_error") {
            clearUnAuthUseCase.invoke()
        }
        return res
    }

}
