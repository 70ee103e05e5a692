/*
 * Wraps one Google Play BillingClient in a process-wide object. setBillingClient must run first:
 * it stores the listener, builds the client with the purchases-updated callback and starts
 * connecting. Every query and the billing flow pass through executeServiceRequest, which runs the
 * request at once when connected, or reconnects and runs it after a successful setup. Queries run
 * as coroutines on an IO scope and report back through PurchaseHelperListener. Connection state is
 * shared through mIsServiceConnected, which only the setup and disconnect callbacks change.
 */
package com.selmenia.alifbeekids.datalayer.modules

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a singleton, the object keeps the client built from the passed Context for as long as the
 * process lives.
 */
@SuppressLint("StaticFieldLeak")
object PurchaseHelper {

    /**
     * Null until setBillingClient runs, and the billing methods use safe calls on it, so before
     * then they silently do nothing.
     */
    private var mBillingClient: BillingClient? = null
    /**
     * True only after a setup that reports OK. Set back to false on a failed setup or a
     * disconnect, and read by executeServiceRequest to decide whether to reconnect.
     */
    private var mIsServiceConnected = false
    /**
     * Coroutines launched here run on IO threads, so onSkuQueryResponse and
     * onPurchaseHistoryHelperAsync are called off the main thread.
     */
    private val paymentScope = CoroutineScope(Dispatchers.IO)
    private var purchaseHelperListener: PurchaseHelperListener? = null

    /**
     * Calling this again replaces both the listener and the client, and starts a new connection.
     */
    fun setBillingClient(context: Context,purchaseHelperListener:PurchaseHelperListener){
        this.purchaseHelperListener = purchaseHelperListener
        mBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(getPurchaseUpdatedListener())
            .build()
        startConnection()
    }


    /**
     * unitCall is the deferred request. It runs only when setup reports OK; a failed setup drops
     * it and reports the code through onServiceNotConnected instead.
     */
    private fun startConnection(unitCall: (() -> Unit)? = null) {
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("PurchaseHelper", "onBillingSetupFinished: ${billingResult.responseCode}")

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true
                    purchaseHelperListener?.onServiceConnected(BillingClient.BillingResponseCode.OK)
                    unitCall?.invoke()
                } else {
                    mIsServiceConnected = false
                    purchaseHelperListener?.onServiceNotConnected(billingResult.responseCode)
                }
            }

            // Only clears the flag, so the next executeServiceRequest starts a fresh connection.
            override fun onBillingServiceDisconnected() {
                mIsServiceConnected = false
                Log.d("PurchaseHelper","onBillingServiceDisconnected: ")
            }
        })
    }
    /**
     * For example, a getSkuDetails call made right after setBillingClient, before setup has
     * finished, still sees the flag as false. It therefore starts another connection attempt that
     * carries the request.
     */
    private fun executeServiceRequest(unitCall: () -> Unit) {
        if (mIsServiceConnected) {
            unitCall.invoke()
        } else {
            startConnection(unitCall)
        }
    }
    fun getPurchasedItems(skuType: String) {
        executeServiceRequest {
            mBillingClient?.let {
                paymentScope.launch {
                    val purchasesResult = withContext(Dispatchers.IO) {
                        it.queryPurchasesAsync(skuType)
                    }
                }
            }
        }
    }

    /**
     * Queries owned subscriptions and passes only the first purchase in the returned list to the
     * listener, or null when the list is null or empty.
     */
    fun getSkuDetails2() {
        executeServiceRequest {
            mBillingClient?.let {
                paymentScope.launch {
                    val purchasesResult = withContext(Dispatchers.IO) {
                        it.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                    }
                    if(!purchasesResult.purchasesList.isNullOrEmpty()){
                        purchaseHelperListener?.onPurchaseHistoryHelperAsync(purchasesResult.purchasesList[0])
                    }else{
                        purchaseHelperListener?.onPurchaseHistoryHelperAsync(null)
                        println("purchasesResult is null")

                    }
                }
            }
        }


    }

    /**
     * The listener hears back only when the response is OK and the detail list is non-empty. An
     * error or an empty result produces no callback at all.
     */
    fun getSkuDetails(skuList: List<String>) {
        executeServiceRequest {
            val skuDetails = SkuDetailsParams.newBuilder().
            setType(BillingClient.SkuType.SUBS).
            setSkusList(skuList)
                .build()
            Log.e("getSkuDetails", "skuList: ${skuList}" )
            mBillingClient?.let {
                paymentScope.launch {
                    val skusDetails = ArrayList<SkuDetails>()
                    val skuDetailsResponse = withContext(Dispatchers.IO) {
                        it.querySkuDetails(skuDetails)
                    }
                    Log.e("getSkuDetails", "getSkuDetails: ${skuDetailsResponse.billingResult.responseCode}" )
                    Log.e("getSkuDetails", "skuDetailsList: ${skuDetailsResponse.skuDetailsList}" )

                    if(skuDetailsResponse.billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsResponse.skuDetailsList.isNullOrEmpty())
                    {
                        // The non-null assertion holds because the condition above has already
                        // checked that the list is not null or empty.
                        skusDetails.addAll(skuDetailsResponse.skuDetailsList!!)
                        purchaseHelperListener?.onSkuQueryResponse(skusDetails)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the package has no SkuDetails. The purchase outcome arrives later through
     * the PurchasesUpdatedListener, not as a return value here.
     */
    fun launchBillingFLow(activity: Activity, packageDetails: PaymentModel.PackageBody) {
        executeServiceRequest {
            packageDetails.skuDetails?.let {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
                mBillingClient?.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    /**
     * The event value is originalPriceAmountMicros as a double, so a 4.99 price is logged as
     * 4990000.0. Currency, SKU and formatted price travel in the params bundle.
     */
    fun sendLogInitiateCheckoutEvent(context: Context, skuDetails: SkuDetails) {
        val logger = AppEventsLogger.newLogger(context)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, skuDetails.priceCurrencyCode)
        params.putString("productId", skuDetails.sku)
        params.putString("price", skuDetails.price)
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            skuDetails.originalPriceAmountMicros.toDouble(),
            params
        )
    }

    /**
     * Acts only on purchases in the PURCHASED state that are not yet acknowledged, so pending or
     * already-acknowledged purchases pass through untouched. The acknowledgement result is not
     * examined.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                mBillingClient?.let { billingClient ->
                    val params =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params) { }
                }

            }
        }
    }

    /**
     * Connection and purchase-update callbacks come from the billing client, while query results
     * come from coroutines on the IO scope.
     */
    interface PurchaseHelperListener {
        fun onServiceConnected(resultCode: Int)
        fun onServiceNotConnected(resultCode: Int)
        fun onSkuQueryResponse(skuDetails: List<SkuDetails>?)
        fun onPurchaseHistoryHelperAsync(purchasedItem:Purchase?)
        fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
    }

    /**
     * Forwards only the response code and the purchase list, so the debug message in BillingResult
     * does not reach the listener.
     */
    private fun getPurchaseUpdatedListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult, purchases ->
            purchaseHelperListener?.onPurchasesUpdated(billingResult.responseCode, purchases)
        }
    }
}
