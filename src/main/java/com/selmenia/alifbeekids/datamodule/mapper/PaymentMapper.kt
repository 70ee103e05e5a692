package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType
import com.selmenia.alifbeekids.datamodule.common.stringToCoupon
import com.selmenia.alifbeekids.datamodule.common.stringToPaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.payment.ApplyCouponReq
import com.selmenia.alifbeekids.datamodule.domain.payment.ApplyCouponRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PackageBody
import com.selmenia.alifbeekids.datamodule.domain.payment.PackagesDesc
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmFailedReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmSuccessReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentInitializeReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentInitializeRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes
import com.selmenia.alifbeekids.datamodule.dto.payment.ApplyCouponReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.ApplyCouponResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PackageBodyDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PackagesDescDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmFailedReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentConfirmSuccessReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentInitializeReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentInitializeResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentRestoreReqDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentRestoreResDto
import com.selmenia.alifbeekids.datamodule.dto.payment.PaymentStatusResDto

/**
 * The payment status text is converted by stringToPaymentStatus. A missing classChildLimit
 * defaults to 5 and a missing period to 1, unlike the zero defaults used elsewhere here, so a
 * response with neither field still reports a limit of 5 children and a period of 1.
 */
fun PaymentStatusResDto.toDomain(): PaymentStatusRes {
    return PaymentStatusRes(
        status = status.stringToPaymentStatus(),
        expiryDate = expiryDate ?: "",
        classChildLimit = classChildLimit ?: 5,
        period = period ?: 1,
        unit = unit ?: "",
        productId = productId ?: ""
    )
}

fun PaymentResDto.toDomain(): PaymentRes {
    return PaymentRes(
        packages = this.packages?.map { it.toDomain() } ?: listOf(),
        description = description.toDomain(),
        offerId = offerId ?: 0L
    )
}

/**
 * subBillingPeriod is always Pair(1, BillingPeriodType.Month), whatever the DTO holds. Missing numbers
 * become 0 and missing flags false, so a totalPrice of 0.0 can also mean the price was absent.
 */
fun PackageBodyDto.toDomain(): PackageBody {
    // Unlike every other field, id is passed through without a default.
    return PackageBody(
        id = this.id,
        name = this.name ?: "",
        period = this.period ?: 0,
        periodUnit = this.periodUnit ?: "",
        periodInMonth = this.periodInMonth ?: 0,
        mostPopular = this.mostPopular ?: false,
        productId = this.productId ?: "",
        description = this.description.toDomain(),
        packagePriceId = this.packagePriceId ?: 0L,
        totalPrice = this.totalPrice ?: 0.0,
        symbol = this.symbol ?: "",
        currencyCode = this.currencyCode ?: "",
        order = this.order ?: 0,
        isLifeTime = this.isLifeTime ?: false,
        pricePerUnit = this.pricePerUnit ?: 0.0,
        subBillingPeriod = Pair(1, BillingPeriodType.Month)
    )
}

/**
 * The receiver is nullable, so a missing description still yields a PackagesDesc with zero or
 * empty values.
 */
fun PackagesDescDto?.toDomain(): PackagesDesc {
    // Each null entry in packageFeatures is replaced through orEmpty rather than dropped, so the
    // list keeps its length and order.
    return PackagesDesc(
        discountValue = this?.discountValue ?: 0.0,
        packageDiscount = this?.packageDiscount ?: "",
        offerExpireSec = this?.offerExpireSec ?: 0,
        offerExpireTime = this?.offerExpireTime ?: 0,
        packageFeatures = this?.packageFeatures?.map { it.orEmpty() } ?: listOf()
    )
}

/**
 * productId is copied unchanged, with no default.
 */
fun PaymentInitializeReq.toDto(): PaymentInitializeReqDto {
    return PaymentInitializeReqDto(
        productId = productId
    )
}

/**
 * A missing transactionId becomes 0L, so 0 also stands for a response without an id.
 */
fun PaymentInitializeResDto.toDomain(): PaymentInitializeRes {
    return PaymentInitializeRes(
        transactionId = transactionId ?: 0L
    )
}

/**
 * All six fields are copied as they are, with no defaults, so any null in the domain request
 * reaches the DTO unchanged.
 */
fun PaymentConfirmSuccessReq.toDto(): PaymentConfirmSuccessReqDto {
    return PaymentConfirmSuccessReqDto(
        transactionId = transactionId,
        orderData = orderData,
        productId = productId,
        paidUpCurrency = paidUpCurrency,
        paidUpValue = paidUpValue,
        status = status
    )
}

/**
 * transactionId, status and responseCode are copied unchanged, with no defaults.
 */
fun PaymentConfirmFailedReq.toDto(): PaymentConfirmFailedReqDto {
    return PaymentConfirmFailedReqDto(
        transactionId = transactionId,
        status = status,
        responseCode = responseCode
    )
}

/**
 * A missing transactionId becomes 0L, as in the initialize response.
 */
fun PaymentConfirmResDto.toDomain(): PaymentConfirmRes {
    return PaymentConfirmRes(transactionId = transactionId ?: 0L)
}

/**
 * A missing added flag counts as false, and the coupon type text is resolved by stringToCoupon.
 */
fun ApplyCouponResDto.toDomain(): ApplyCouponRes {
    return ApplyCouponRes(added = added ?: false, couponType = couponType.stringToCoupon())
}

/**
 * A null coupon is sent as an empty string rather than left out.
 */
fun ApplyCouponReq.toDto(): ApplyCouponReqDto {
    return ApplyCouponReqDto(
        coupon = coupon ?: ""
    )
}

/**
 * A null productId or token is sent as an empty string.
 */
fun PaymentRestoreReq.toDto(): PaymentRestoreReqDto {
    return PaymentRestoreReqDto(productId = productId ?: "", token = token ?: "")
}

/**
 * A missing transactionId becomes 0L, as in the other responses that carry a transaction id.
 */
fun PaymentRestoreResDto.toDomain(): PaymentRestoreRes {
    return PaymentRestoreRes(transactionId = transactionId ?: 0L)
}
