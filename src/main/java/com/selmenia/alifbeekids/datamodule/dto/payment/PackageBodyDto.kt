/*
 * Gson reads one package from the server into this class, mapping each JSON key through
 * SerializedName, with PackagesDescDto nested under description.
 */
package com.selmenia.alifbeekids.datamodule.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so Kotlin emits no no-argument constructor and Gson builds instances
 * without running defaults: an absent id reads as 0 and absent optional fields read as null.
 */
data class PackageBodyDto(
  @SerializedName("id")
  val id: Long,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("period")
  val period: Int? = null,
  @SerializedName("periodUnit")
  val periodUnit: String? = null,
  @SerializedName("periodInMonth")
  val periodInMonth: Int? = null,
  @SerializedName("mostPopular")
  val mostPopular: Boolean? = null,
  @SerializedName("productId")
  val productId: String? = null,
  @SerializedName("description")
  val description: PackagesDescDto? = null,
  @SerializedName("packagePriceId")
  val packagePriceId: Long? = null,
  @SerializedName("totalPrice")
  val totalPrice: Double? = null,
  @SerializedName("symbol")
  val symbol: String? = null,
  @SerializedName("currencyCode")
  val currencyCode: String? = null,
  @SerializedName("order")
  val order: Int? = null,
  @SerializedName("isLifeTime")
  val isLifeTime: Boolean? = null,
  @SerializedName("pricePerUnit")
  val pricePerUnit: Double? = null,
)
