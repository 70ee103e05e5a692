/*
 * Response listing purchasable packages, with one shared description and a single offer id.
 */
package com.selmenia.alifbeekids.datamodule.domain.payment

data class PaymentRes(
    val packages: List<PackageBody>,
    val description: PackagesDesc,
    val offerId: Long
)
