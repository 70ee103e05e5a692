/*
 * Signs the user out locally by wiping the stored login data and resetting the analytics user id.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import javax.inject.Inject

class ClearUnAuthUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val analyticsUtils: AnalyticsUtils,
) {

    suspend operator fun invoke() {
        dataStoreManager.clearLoggedUserData()
        // Reached only if clearing the stored data doesn't throw.
        analyticsUtils.setFirebaseUserId(userId = 0)
    }


}
