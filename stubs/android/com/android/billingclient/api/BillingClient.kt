// Stand-in for Play Billing's client (billing and billing-ktx 7; the store is a billing service that can't be had
// here): a store in this process that connects at once, sells the subscriptions of its own catalog below (the
// product ids of stubs/server/data.json's packages) and answers unpaid. A billing flow ends as the user's cancel and a
// purchases query finds nothing bought, unless a test set nextPurchase to the product the next flow buys (once); that
// purchase gets a purchase token, is kept as owned and can be acknowledged. Answers come on the main thread, as the
// real client's do.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.text.NumberFormat
import java.util.Currency
import java.util.UUID
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTED = 2
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Building needs neither a listener nor pending purchases here, unlike Play Billing, whose
         * build throws without them.
         */
        fun build() = BillingClient(listener)
    }

    /** One of the store's subscriptions: its price in micros, currency and ISO 8601 billing period. */
    internal class CatalogItem(val productId: String, val priceMicros: Long, val currency: String, val billingPeriod: String)

    /**
     * Nothing else reads this state: flows, queries and acknowledgements answer even when
     * disconnected, unlike Play Billing, which gives SERVICE_DISCONNECTED when not ready.
     */
    var connectionState = ConnectionState.DISCONNECTED
        private set

    fun startConnection(listener: BillingClientStateListener) {
        connectionState = ConnectionState.CONNECTED
        main().post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        // The state goes back to DISCONNECTED and the client can connect again, unlike Play
        // Billing, where an ended client is CLOSED for good.
        connectionState = ConnectionState.DISCONNECTED
    }

    /** The store's purchase screen: it buys the product only when a test set it in [nextPurchase]. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId ?: params.skuDetails?.sku
        val purchase = if (productId != null && productId == nextPurchase) {
            nextPurchase = null
            Purchase(JSONObject().put("orderId", "GPA.${owned.size + 1}").put("packageName", activity.packageName).put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false).toString())
                .also { owned.add(it) }
        } else null
        main().post {
            listener?.onPurchasesUpdated(
                BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.USER_CANCELED),
                purchase?.let { listOf(it) }
            )
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: (BillingResult) -> Unit) {
        val result = acknowledge(params.purchaseToken)
        main().post { listener(result) }
    }

    internal fun acknowledge(purchaseToken: String): BillingResult {
        val index = owned.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index < 0) return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        owned[index] = Purchase(JSONObject(owned[index].originalJson).put("acknowledged", true).toString())
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun purchases() = PurchasesResult(BillingResult(BillingResponseCode.OK), owned.toList())

    internal fun catalog(ids: List<String>) = catalog.filter { it.productId in ids }

    companion object {
        private fun main() = Handler(Looper.getMainLooper())

        private val catalog = listOf(
            CatalogItem("monthly_sub", 4_990_000, "USD", "P1M"),
            CatalogItem("yearly_sub", 39_990_000, "USD", "P1Y")
        )

        private val owned = mutableListOf<Purchase>()

        /** The product the next billing flow buys (once); only a test sets it. */
        @JvmStatic
        var nextPurchase: String? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingResult(val responseCode: Int)

class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val products: List<String> get() = listOf(json.getString("productId"))
    val skus: ArrayList<String> get() = ArrayList(products)
    val purchaseToken: String get() = json.getString("purchaseToken")
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")
    /** The store here completes every purchase it makes; none is pending. */
    val purchaseState: Int get() = PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class ProductDetails internal constructor(item: BillingClient.CatalogItem) {
    val productId = item.productId
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        listOf(SubscriptionOfferDetails("${item.productId}-base", PricingPhases(listOf(PricingPhase(item.priceMicros, item.currency, item.billingPeriod)))))

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
}

class SkuDetails internal constructor(item: BillingClient.CatalogItem) {
    val sku = item.productId
    val priceAmountMicros = item.priceMicros
    val originalPriceAmountMicros = item.priceMicros
    val priceCurrencyCode = item.currency
    val price: String = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(item.currency) }.format(item.priceMicros / 1_000_000.0)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder internal constructor() {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            /**
             * The type is ignored and not required, unlike Play Billing, whose build throws
             * without one.
             */
            fun setProductType(productType: String) = this
            fun build() = Product(productId)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skusList = emptyList<String>()
        fun setType(type: String) = this
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun build() = SkuDetailsParams(skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        /**
         * An unset token builds as empty and is later answered ITEM_NOT_OWNED, whereas Play
         * Billing's build throws without a token.
         */
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>, val skuDetails: SkuDetails?) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            /**
             * The token is ignored and not required, whereas Play Billing's build throws without
             * one for a subscription.
             */
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams(productDetails!!)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        private var skuDetails: SkuDetails? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(productDetailsParamsList, skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

// billing-ktx's suspending forms.

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), catalog(params.productList.map { it.productId }).map { ProductDetails(it) })

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), catalog(params.skusList).map { SkuDetails(it) })

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = purchases()

suspend fun BillingClient.queryPurchasesAsync(skuType: String) = purchases()

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)
