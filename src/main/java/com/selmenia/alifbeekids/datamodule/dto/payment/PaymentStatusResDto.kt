/*
 * Response describing payment status, with status and expiry date kept as raw strings alongside a
 * child limit, a period, a unit and a product id.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so callers must handle any key the server leaves
 * out.
 */
data class PaymentStatusResDto(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("expiryDate")
    val expiryDate: String? = null,

    @SerializedName("classChildLimit")
    val classChildLimit: Int? = null,

    @SerializedName("period")
    val period: Int? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("productId")
    val productId: String? = null,
)
