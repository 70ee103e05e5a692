/*
 * Models a purchasable package with its billing period, pricing, currency, display order and a
 * nested PackagesDesc.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

import androidx.annotation.Keep
import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType

/**
 * Only totalPrice, symbol, pricePerUnit and subBillingPeriod are var, so only these can be
 * reassigned after construction.
 */
@Keep
data class PackageBody(
    val id: Long,
    val name: String,
    val period: Int,
    val periodUnit: String,
    val periodInMonth: Int,
    val mostPopular: Boolean,
    val productId: String,
    val description: PackagesDesc,
    val packagePriceId: Long,
    var totalPrice: Double,
    var symbol: String,
    val currencyCode: String,
    val order: Int,
    val isLifeTime: Boolean,
    var pricePerUnit: Double,
    var subBillingPeriod: Pair<Int, BillingPeriodType>
)
