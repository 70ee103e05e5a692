/*
 * Fetches user metadata with the stored token and the app version name, and saves a successful
 * result to the data store. It then forwards the music flag, language and user id to analytics. As
 * in the syllabus use case, an error result is thrown as a CancellationException carrying its
 * error key instead of being returned.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.BuildConfig
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.UserData
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetUserMetaUseCase @Inject constructor(
    private val userRepo: UserRepo,
    private val analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager
) {
    private fun getUserData(): Flow<UserData> {
        return dataStoreManager.userData
    }

    suspend operator fun invoke(): BaseRes<UserMetaRes> {
        val token = getUserData().first().token
        val userMetaBaseRes = userRepo.userMeta(token, BuildConfig.VERSION_NAME)
        (userMetaBaseRes as? BaseRes.Body)?.body?.let { userMeta ->
            handleUserMetaData(userMeta)
        }
        if (userMetaBaseRes is BaseRes.Error)
            throw CancellationException(userMetaBaseRes.errorKey)
        return userMetaBaseRes
    }

    private suspend fun handleUserMetaData(userMeta: UserMetaRes) {
        dataStoreManager.setUserMetaData(userMeta)
        // The user id is read after the metadata is saved, so it reflects the data store's state
        // at that point.
        val userId = getUserData().first().userId

        // analytics
        analyticsUtils.setFirebaseUserMusic(!userMeta.withMusic.value)

        // update oneSignal id
        if (userId > 0) {
            // Only positive ids are sent; for example, an id of 0 skips both the login and the id
            // property.
            analyticsUtils.oneSignal.sessionLogin(userId.toString())
            analyticsUtils.oneSignal.userIdProperty(userId.toString())
        }

        // set language to oneSignal and firebase
        analyticsUtils.oneSignal.userLanguageProperty(userMeta.language.value)
        // The language is sent whatever the user id is.
        analyticsUtils.setFirebaseUserLanguage(userMeta.language.value)

    }
}
