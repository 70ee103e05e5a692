/*
 * Pairs a PackageBody with its Play Billing ProductDetails so both travel together.
 */
package com.selmenia.alifbeekids.utils.payment

import com.selmenia.alifbeekids.datamodule.domain.payment.PackageBody
import com.android.billingclient.api.ProductDetails

data class FinalPackage(
    val packageBody: PackageBody,
    val productDetails: ProductDetails
)
