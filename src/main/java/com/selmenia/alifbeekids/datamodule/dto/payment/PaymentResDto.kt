/*
 * Response listing purchasable packages, their description and an offer id; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentResDto(
    @SerializedName("packages")
    val packages: List<PackageBodyDto>? = null,

    @SerializedName("description")
    val description: PackagesDescDto? = null,

    @SerializedName("offerId")
    val offerId: Long? = null
)
