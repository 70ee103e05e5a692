/*
 * Loads the signed-in user's children with the stored token and syncs local state from the result.
 * A Body with a list repairs the saved child selection, caches the list in the helper and pushes
 * up to two child names to push-messaging properties. An Error result is thrown as a
 * CancellationException carrying its error key, so callers never get an Error back.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.UserData
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetChildrenUseCase @Inject constructor(
    private val userRepo: UserRepo,

    private val childrenHelper: ChildrenHelper,
    private val analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager,

    ) {
    private fun getUserData(): Flow<UserData> = dataStoreManager.userData

    suspend operator fun invoke(): BaseRes<List<ChildResponse>> {
        val userData = getUserData().first()
        val res = userRepo.children(token = userData.token)

        // Any result other than Body, or a null body, skips the whole sync block.
        val childList = if (res is BaseRes.Body) res.body else null
        if (childList != null) {
            val settings = dataStoreManager.settingsData.first()
            val isSelectedChildAvailable =
                childList.find { it.childId == settings.selectedChildId } != null
            // Fall back to the first child when the saved selection is no longer in the list
            if (!isSelectedChildAvailable && childList.isNotEmpty()) {
                // Example: saved id 7 with children [3, 5] stores child 3; an empty list leaves
                // the selection as it was.
                dataStoreManager.setUserChildrenData(childList[0])
            }
            childrenHelper.setChildrenList(childList)
            childList.firstOrNull()?.let { analyticsUtils.oneSignal.childName1Property(it.name) }
            // The second name is set only when there are at least two children.
            if (childList.count()>1)analyticsUtils.oneSignal.childName2Property(childList[1].name)

        }
        if (res is BaseRes.Error) {
            throw CancellationException(res.errorKey)
        }
        return res
    }
}
