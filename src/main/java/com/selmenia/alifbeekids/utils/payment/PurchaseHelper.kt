/*
 * Wraps a Google Play BillingClient for subscription products and reports every result through an
 * optional listener. Each public request except release goes through executeServiceRequest, which
 * runs the work at once when the client is connected. Otherwise it starts a connection and runs
 * the work from onBillingSetupFinished, but only when setup returns OK. Queries and
 * acknowledgements run in the caller's scope and switch to Dispatchers.IO for the billing call.
 * The connection is started during construction, and purchase results from the billing flow arrive
 * through purchasesUpdatedListener.
 */
package com.selmenia.alifbeekids.utils.payment

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseHelper(
    context: Context,
    private val purchaseHelperListener: PurchaseHelperListener?,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Forwards each purchase update from the billing client to the listener unchanged; the
     * purchases list can be null.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            purchaseHelperListener?.onPurchasesUpdated(
                billingResult,
                purchases
            )
        }

    private val mBillingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()


    /**
     * Init runs after the property initializers above, so mBillingClient already exists here. With
     * no handler passed, only the listener hears how the first connection attempt ends.
     */
    init {
        startConnection(null)
    }

    private fun startConnection(onConnectedHandler: OnConnectedHandler?) {
        mBillingClient.startConnection(object :
            BillingClientStateListener {
            // On OK, CONNECTED is reported before the queued handler runs. Any other response code
            // is reported as LOST and the handler is dropped, so the request that triggered this
            // connection never runs.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchaseHelperListener?.onConnectionStarted(BillingServiceState.CONNECTED)
                    onConnectedHandler?.connected()
                } else {
                    purchaseHelperListener?.onConnectionStarted(BillingServiceState.LOST)
                }
            }

            // Nothing reconnects here; the next executeServiceRequest call finds the client not
            // CONNECTED and calls startConnection again.
            override fun onBillingServiceDisconnected() {
                purchaseHelperListener?.onConnectionStarted(BillingServiceState.DISCONNECTED)
            }
        })
    }

    /**
     * Any state other than CONNECTED, including a connection still being set up, leads to a new
     * startConnection call that carries this handler.
     */
    private fun executeServiceRequest(onConnectedHandler: OnConnectedHandler) {
        if (mBillingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            onConnectedHandler.connected()
        } else {
            startConnection(onConnectedHandler)
        }
    }


    /**
     * Queries the user's subscriptions and reports at most one purchase to the listener, or null
     * when the list is empty.
     */
    fun getUserPurchasedDetails() {
        executeServiceRequest {
            coroutineScope.launch {
                val builder = QueryPurchasesParams.newBuilder().setProductType(
                    BillingClient.SkuType.SUBS
                )

                val result = withContext(Dispatchers.IO) {
                    val params = builder.build()
                    mBillingClient.queryPurchasesAsync(params)
                }
                // With three subscriptions returned, only the one at index 0 reaches the listener
                // and the rest are ignored.
                if (result.purchasesList.isNotEmpty()) {
                    val resultResponse: Purchase = result.purchasesList.get(0)
                    purchaseHelperListener?.onPurchaseHistoryFetched(resultResponse)
                } else {
                    purchaseHelperListener?.onPurchaseHistoryFetched(null)
                }
            }
        }
    }

    /**
     * Every ID is tagged as a SUBS product, so each entry in the query asks for subscription
     * details.
     */
    private fun generateProducts(productIds: List<String>): List<QueryProductDetailsParams.Product> {
        return productIds.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType(BillingClient.SkuType.SUBS)
                .build()
        }
    }

    /**
     * An empty list throws before any connection work is done. Otherwise the listener always
     * receives a list, which is empty when the response code is not OK or the details list is
     * null.
     */
    fun getPurchasesDetails(productIds: List<String>) {
        if (productIds.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        executeServiceRequest {
            coroutineScope.launch {
                val productDetailsList: ArrayList<ProductDetails> = ArrayList()
                val result = getProductsDetails(productIds)

                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    result.productDetailsList?.let {
                        if (it.isNotEmpty()) {
                            productDetailsList.addAll(it)
                        }
                    }
                }
                purchaseHelperListener?.onProductDetailsResponse(productDetailsList)
            }
        }
    }

    /**
     * Suspends until the billing query returns, running the call on Dispatchers.IO.
     */
    private suspend fun getProductsDetails(productIds: List<String>): ProductDetailsResult {
        val builder = QueryProductDetailsParams.newBuilder().setProductList(
            generateProducts(productIds)
        )

        return withContext(Dispatchers.IO) {
            val productDetailsParams = builder.build()
            mBillingClient.queryProductDetails(productDetailsParams)
        }
    }

    /**
     * The return value of launchBillingFlow is not used; the purchase outcome reaches the listener
     * through purchasesUpdatedListener.
     */
    fun launchBillingFLow(activity: Activity, productDetails: ProductDetails) {
        executeServiceRequest {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // Uses the first subscription offer's token, or an empty token if there is none
                    .setOfferToken(
                        if (productDetails.subscriptionOfferDetails?.let {
                                // Trace: a null offer list makes the let yield null, so the else
                                // branch gives null from get and falls back to an empty token; an
                                // empty list yields true and an empty token; a first offer with
                                // token "abc" passes "abc".
                                it.isNullOrEmpty() || it[0].offerToken.isEmpty()
                            } == true
                        ) "" else productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                    .build()
            )

            // Launch the billing flow
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            mBillingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Acknowledges by purchase token. The result is discarded and no listener callback fires, so
     * callers cannot tell whether it succeeded.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        executeServiceRequest {
            coroutineScope.launch {
                val builder = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                withContext(Dispatchers.IO) {
                    val acknowledgePurchaseParams = builder.build()
                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
                }
            }
        }
    }

    /**
     * After this the client is no longer CONNECTED, so any later request goes through
     * startConnection again.
     */
    fun release() {
        mBillingClient.endConnection()
    }

    /**
     * Being a fun interface lets the trailing lambdas passed to executeServiceRequest convert to
     * it.
     */
    fun interface OnConnectedHandler {
        fun connected()
    }

    /**
     * Callbacks run on the thread that calls them: billing-client threads for connection and
     * purchase updates, and the caller's scope for fetched purchases and product details.
     */
    interface PurchaseHelperListener {
        fun onConnectionStarted(billingServiceState: BillingServiceState)
        fun onPurchaseHistoryFetched(purchasedItem: Purchase?)
        fun onProductDetailsResponse(products: List<ProductDetails>)
        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
    }
}
