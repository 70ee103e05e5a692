/*
 * Fetches the payment status with the stored token and mirrors it into local storage and
 * analytics. A Body with a status saves it, records its product id and flags premium users. An
 * Error result is thrown as a CancellationException with its error key instead of being returned.
 */
package com.selmenia.alifbeekids.usecase

import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.UserData
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetPaymentStatusUseCase @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager,

    ) {
    private fun getUserData(): Flow<UserData> = dataStoreManager.userData

    suspend operator fun invoke(): BaseRes<PaymentStatusRes> {
        val userData = getUserData().first()

        val res = paymentRepo.getPaymentStatus(token = userData.token)
        val status = if (res is BaseRes.Body) res.body else null
        if (status != null) {
            dataStoreManager.setPaymentStatusData(status)
            analyticsUtils.setFirebasePackageId(status.productId)
            // Any status other than Premium records the user as not premium.
            analyticsUtils.setFirebaseUserIsPremium(status.status == PaymentStatus.Premium)

        }
        if (res is BaseRes.Error) {
            // On this path storage and analytics were never updated, since an Error is not a Body.
            throw CancellationException(res.errorKey)
        }
        return res
    }
}
