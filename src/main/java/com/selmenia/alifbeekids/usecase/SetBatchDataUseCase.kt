/*
 * Reads the stored token, builds the request through BatchUtil, sends both to UserRepo, saves the
 * returned session id and turns an error response into an exception.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SetBatchDataUseCase
@Inject constructor(
    private val userRepo: UserRepo,
    private val batchUtil: BatchUtil,
    private val dataStoreManager: DataStoreManager
) {

    private fun getUserToken(): Flow<String> {
        return dataStoreManager.userData.map { userData ->
            userData.token
        }
    }

    suspend operator fun invoke(): BaseRes<BatchDataRes> {
        // first() takes only the current stored value, so the call does not keep collecting the
        // flow.
        val token = getUserToken().first()
        val data = batchUtil.getBatchDataReq()
        val response = userRepo.userBatchData(token, data)
        (response as? BaseRes.Body)?.body?.let {
            dataStoreManager.setBatchSessionId(it.sessionId)
        }
        (response as? BaseRes.Error)?.let {
            // Callers therefore never get a BaseRes.Error back; they get this exception carrying
            // the error key instead.
            throw CancellationException(it.errorKey)
        }
        return response
    }

}
