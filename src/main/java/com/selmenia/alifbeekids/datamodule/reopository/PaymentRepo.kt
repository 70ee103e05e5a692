/*
 * Declares the suspend contract for purchases: listing packages, applying a coupon, starting a
 * payment, confirming it as succeeded or cancelled, reading payment status and restoring a
 * payment. Every method takes a token string first and returns its result inside BaseRes, so none
 * can be called without a token.
 */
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

interface PaymentRepo {

    suspend fun getPackages(token: String): BaseRes<PaymentRes>

    suspend fun applyCoupon(token: String, request: ApplyCouponReq): BaseRes<ApplyCouponRes>

    suspend fun initPayment(token: String, request: PaymentInitializeReq): BaseRes<PaymentInitializeRes>

    /**
     * The success and cancel confirmations take different request types but share the
     * PaymentConfirmRes result.
     */
    suspend fun confirmSuccessPayment(token: String, request: PaymentConfirmSuccessReq): BaseRes<PaymentConfirmRes>

    suspend fun confirmCancelPayment(token: String, request: PaymentConfirmFailedReq): BaseRes<PaymentConfirmRes>

    suspend fun getPaymentStatus(token: String): BaseRes<PaymentStatusRes>
    /**
     * getPackages and getPaymentStatus need only the token, while this call and the coupon,
     * initialize and confirm calls also take a request body.
     */
    suspend fun restorePayment(token: String, request: PaymentRestoreReq): BaseRes<PaymentRestoreRes>
}
