package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.ApplyCouponReq
import com.selmenia.alifbeekids.datamodule.domain.payment.ApplyCouponRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmFailedReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmSuccessReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentInitializeReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentInitializeRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes
import com.selmenia.alifbeekids.datamodule.mapper.toBaseDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDto
import com.selmenia.alifbeekids.datamodule.retrofit.ApiUtils
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient

import javax.inject.Inject

class PaymentRepoImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
) : PaymentRepo {

    /**
     * Custom getter, so apiService is read from retrofitClient on every access instead of being
     * captured once at construction.
     */
    private val service get() = retrofitClient.apiService

    override suspend fun getPaymentStatus(token: String): BaseRes<PaymentStatusRes> {
        // The first argument names the payment_status endpoint, and the lambda makes the actual
        // request; with token "abc" the value sent is "Token abc".
        val result = ApiUtils.handleRes("api/v2/payment/payment_status") {
            service.paymentStatus("Token $token")
        }
        // The lambda maps the payload to the domain model, and toBaseDomain yields
        // BaseRes<PaymentStatusRes>.
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun getPackages(token: String): BaseRes<PaymentRes> {
        val result = ApiUtils.handleRes("api/v2/payment/packages") {
            // The platform argument is fixed to "android", so callers cannot request packages for
            // another platform.
            service.getPackages(
                "Token $token",
                "android"
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun initPayment(
        token: String,
        request: PaymentInitializeReq
    ): BaseRes<PaymentInitializeRes> {
        val result = ApiUtils.handleRes("api/v2/payment/payment_initialize") {
            // The request's toDto overload builds the body sent to initializePayment.
            service.initializePayment(
                "Token $token",
                request.toDto()
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun confirmSuccessPayment(
        token: String,
        request: PaymentConfirmSuccessReq
    ): BaseRes<PaymentConfirmRes> {
        // Success and cancel confirmations share the same path and confirmPayment call; only the
        // toDto overload for the request type differs.
        val result = ApiUtils.handleRes("api/v2/payment/payment_confirm") {
            service.confirmPayment(
                "Token $token",
                request.toDto()
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun confirmCancelPayment(
        token: String,
        request: PaymentConfirmFailedReq
    ): BaseRes<PaymentConfirmRes> {
        // Same endpoint as confirmSuccessPayment, but the body comes from PaymentConfirmFailedReq.
        val result = ApiUtils.handleRes("api/v2/payment/payment_confirm") {
            service.confirmPayment(
                "Token $token",
                request.toDto()
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun restorePayment(
        token: String,
        request: PaymentRestoreReq
    ): BaseRes<PaymentRestoreRes> {
        val result = ApiUtils.handleRes("api/v2/payment/payment_restore") {
            // The restore request is converted with its own toDto before sending.
            service.restorePayment(
                "Token $token",
                request.toDto()
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }

    override suspend fun applyCoupon(
        token: String,
        request: ApplyCouponReq
    ): BaseRes<ApplyCouponRes> {
        // Unlike the other calls, coupon application uses the v3 payment path.
        val result = ApiUtils.handleRes("api/v3/payment/apply_coupon") {
            service.applyCoupon(
                "Token $token",
                request.toDto()
            )
        }
        return result.toBaseDomain { it.toDomain() }
    }
}
