/*
 * Request body that starts a payment for one product; productId is required and platform defaults
 * to android.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentInitializeReqDto(
    @SerializedName("productId")
    val productId: String,

    @SerializedName("platform")
    val platform: String = "android"
)
