/*
 * Gson-mapped models for a server reply that lists purchasable packages: BaseResponse is
 * parameterized with Response, which holds the package list, an optional shared PackagesDesc and
 * an offerId. Each PackageBody maps its JSON keys through SerializedName and can carry its own
 * PackagesDesc, the same type as the Response-level one.
 */
package com.selmenia.alifbeekids.datalayer.models.payment

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

class PaymentModel : BaseResponse<PaymentModel.Response>()   {

    /**
     * The list's element type is nullable, so code reading packages must handle null entries.
     */
    data class Response(
            @SerializedName("packages")
            var packages: List<PackageBody?>,
            @SerializedName("description")
            val description: PackagesDesc? = null,
            @SerializedName("offerId")
            val offerId: Long? = null
    )

    /**
     * Every field is nullable with a null default, so a key absent from the JSON reads as null.
     */
    data class PackagesDesc(
            @SerializedName("discountValue")
            var discountValue: Int? = null,
            @SerializedName("packageDiscount")
            var packageDiscount: String? = null,
            @SerializedName("offerExpireSec")
            var offerExpireSec: Long? = null,
            @SerializedName("offerExpireTime")
            var offerExpireTime: Long? = null,
            @SerializedName("packageFeatures")
            var packageFeatures: List<String>? = null
    )

    /**
     * skuDetails has no SerializedName and is a var, so it can be set after parsing to pair a
     * package with a billing SkuDetails, matched for example by productId.
     */
    data class PackageBody(
            @SerializedName("id")
            var id: Long,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("period")
            var period: Int,
            @SerializedName("periodUnit")
            var periodUnit: String,
            @SerializedName("periodInMonth")
            var periodInMonth: Int,
            @SerializedName("mostPopular")
            var mostPopular: Boolean = false,
            @SerializedName("productId")
            var productId: String,
            @SerializedName("description")
            var description: PackagesDesc? = null,
            @SerializedName("packagePriceId")
            var packagePriceId: Long? = null,
            @SerializedName("totalPrice")
            var totalPrice: Double? = null,
            @SerializedName("symbol")
            var symbol: String? = null,
            @SerializedName("currencyCode")
            var currencyCode: String? = null,
            @SerializedName("order")
            var order: Int? = null,
            @SerializedName("isLifeTime")
            var isLifeTime: Boolean = false,
            @SerializedName("pricePerUnit")
            var pricePerUnit: Double?=null,
            var skuDetails: SkuDetails? = null
    )
}
