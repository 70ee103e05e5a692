/*
 * Gson request body carrying transactionId, status and responseCode; platform defaults to android
 * and the other fields to null.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentConfirmFailedReqDto(
  @SerializedName("transactionId")
  val transactionId: Long? = null,
  @SerializedName("platform")
  val platform: String = "android",
  @SerializedName("status")
  val status: Int? = null,
  @SerializedName("responseCode")
  val responseCode: Int? = null,
)
