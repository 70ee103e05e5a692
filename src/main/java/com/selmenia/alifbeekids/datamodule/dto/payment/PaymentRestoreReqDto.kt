/*
 * Restore request body pairing a product id with a token; both are required, while platform
 * defaults to android.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentRestoreReqDto(
    @SerializedName("productId")
    val productId: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("platform")
    val platform: String = "android"
)
