/*
 * Gson fills a text discount and two Long expiry values; any missing key leaves its field null.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

data class OfferPackageDto(
    @SerializedName("packageDiscount") val packageDiscount: String? = null,
    @SerializedName("offerExpireSec") val offerExpireSec: Long? = null,
    @SerializedName("offerExpireTime") val offerExpireTime: Long? = null,
)
