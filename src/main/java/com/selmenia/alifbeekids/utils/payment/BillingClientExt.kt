/*
 * Extension helpers over Google Play Billing types. They turn response codes and purchase states
 * into booleans, and read price, currency, offer token and billing period from the first pricing
 * phase of the first subscription offer. subBillingPeriod scans the ISO 8601 period string from
 * that phase and calls getBillingPeriodType to turn its unit letter into a BillingPeriodType.
 */
package com.selmenia.alifbeekids.utils.payment

import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase

val BillingResult.isOk: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK

val BillingResult.userCancelled: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.USER_CANCELED


/**
 * True only when the call succeeded and at least one product came back; a null list counts as
 * empty.
 */
val ProductDetailsResult.hasProducts: Boolean
    get() = billingResult.isOk && !productDetailsList.isNullOrEmpty()


val ProductDetails.subPriceMicros: Long
    get() {
        // Reads the first pricing phase of the first offer, and gives 0 when there is no offer or
        // that offer has no phases.
        return if (subscriptionOfferDetails.isNullOrEmpty() ||
            subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList.isEmpty()
        ) 0L
        else
            subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceAmountMicros
    }


val ProductDetails.subPriceCurrencyCode: String
    get() {
        // Same guard as the price, giving an empty string instead of 0.
        return if (subscriptionOfferDetails.isNullOrEmpty() ||
            subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList.isEmpty()
        ) ""
        else
            subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode
    }

val ProductDetails.subOfferToken: String
    get() {
        // Empty string both when there is no offer and when its token is empty.
        return if (subscriptionOfferDetails.isNullOrEmpty() ||
            subscriptionOfferDetails!![0].offerToken.isEmpty()
        ) ""
        else
            subscriptionOfferDetails!![0].offerToken
    }


val Purchase.purchased: Boolean
    get() = purchaseState == Purchase.PurchaseState.PURCHASED


/**
 * Case is ignored, and any other letter falls back to Month; for example, 'X' gives Month.
 */
fun getBillingPeriodType(periodChar: Char, isTimePeriod: Boolean): BillingPeriodType {
    return when (periodChar) {
        'D', 'd' -> BillingPeriodType.Day
        'H', 'h' -> BillingPeriodType.Hour
        // 'M' means minutes inside a time part, months otherwise
        'M', 'm' -> if (isTimePeriod) BillingPeriodType.Minutes else BillingPeriodType.Month
        'W', 'w' -> BillingPeriodType.Week
        'Y', 'y' -> BillingPeriodType.Year
        else -> BillingPeriodType.Month
    }
}

val ProductDetails.subBillingPeriod: Pair<Int, BillingPeriodType>
    get() {
        val billingPeriod = this.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].billingPeriod
        var isTimePeriod = false
        var billingPeriodType = BillingPeriodType.Month
        val sb = StringBuilder()
        // Falls back to 1 when no number can be parsed
        var i = 1

        for (element in billingPeriod) {
            if (element.isWhitespace()) {
                continue
            }
            if (element.isLetter()) {
                if (sb.isEmpty()) {
                    // A letter seen before any digit is a prefix: 'P' sets false and a following
                    // 'T' sets true, so "PT30M" is read as a time part.
                    isTimePeriod = element == 'T' || element == 't'
                } else {
                    // A letter after digits names the unit, so "P1M" gives (1, Month) and "PT30M"
                    // gives (30, Minutes).
                    billingPeriodType = getBillingPeriodType(element, isTimePeriod)
                }
            } else if (element.isDigit()) {
                sb.append(element)
            }
        }
        try {
            // With no digits, toInt throws and i keeps 1, so "P" gives (1, Month).
            i = sb.toString().toInt()
        } catch (ignored: Throwable) {
        }

        return i to billingPeriodType
    }
