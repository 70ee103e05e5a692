/*
 * Drives the subscription payment screen. It connects to Google Play Billing through a
 * PurchaseHelper and merges the backend package list with the store's product details into
 * selectable packages. A chosen package then goes through backend initialization, the billing
 * flow, acknowledgement, backend confirmation and a refresh of user data. Screen events enter
 * through handleEvent, and billing callbacks arrive through the listener built in
 * initPurchaseHelper, which must run before any billing call. Each backend step runs inside
 * runCancellable and maps a Cancel result to its own FetchState error, which OnErrorDismissed
 * resets, while progress such as paymentConfirmBody and restorePurchasedItem is shared through
 * uiState.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PackagesDesc
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentConfirmSuccessReq
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentRestoreReq
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.Effect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.Event
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.FetchState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.State
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.ui.utils.runCancellable
import com.selmenia.alifbeekids.usecase.GetPaymentStatusUseCase
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase
import com.selmenia.alifbeekids.datamodule.retrofit.HandledException
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.selmenia.alifbeekids.utils.payment.BillingServiceState
import com.selmenia.alifbeekids.utils.payment.FinalPackage
import com.selmenia.alifbeekids.utils.payment.FinalPaymentPackages
import com.selmenia.alifbeekids.utils.payment.PurchaseHelper
import com.selmenia.alifbeekids.utils.payment.getBillingPeriodType
import com.selmenia.alifbeekids.utils.setPackageAnalyticsBundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The initial State carries only the current locale; packages, selection and offer time are filled
 * in later by the billing and offer flows.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    internal val paymentRepo: PaymentRepo,
    internal val dataStoreManager: DataStoreManager,
    internal val analyticsUtils: AnalyticsUtils,
    internal val getUserMetaUseCase: GetUserMetaUseCase,
    internal val getSyllabusUseCase: GetSyllabusUseCase,
    internal val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    languageUtils: LanguageUtils
) : BaseViewModel<Event, State, Effect>(analyticsUtils, State(currentLocale = languageUtils.locale)) {

    /**
     * Set only by initPurchaseHelper, so calls such as launchBillingFlow or the acknowledgement in
     * handlePurchase made before that throw UninitializedPropertyAccessException.
     */
    internal lateinit var purchaseHelper: PurchaseHelper

    /**
     * Kept apart from viewModelScope so checkOfferTime can cancel a running countdown with
     * cancelChildren without touching other work. The SupervisorJob keeps one failed child from
     * cancelling the scope, which is cancelled only in onCleared.
     */
    private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts the offer countdown as soon as the view model exists, from the expiry stored in the
     * data store.
     */
    init {
        viewModelScope.launch {
            checkOfferTime()
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnGoogleServiceRetry -> initPurchaseHelper(event.context)

            is Event.OnPackageSelected -> {
                // Re-selecting the package that is already selected emits no new state.
                if (uiState.value.selectedPackageIndex != event.selectedIndex) {
                    setState { copy(selectedPackageIndex = event.selectedIndex) }
                }
            }

            is Event.OnSubscribeClicked -> {
                // An index of -1 means no package is selected, as set by resetPackages and while
                // saveGooglePackages rebuilds the list.
                if (uiState.value.selectedPackageIndex >= 0) {
                    uiState.value.finalPaymentPackages?.finalPackages?.get(uiState.value.selectedPackageIndex)
                        ?.let {
                            subscribe(event.activityContext, it)
                        }
                }
            }

            is Event.OnVoucherResetPackages -> {
                resetPackages()
            }

            is Event.OnFetchUserData -> {
                if (event.isRestorePayment)
                    fetchDataAfterRestoreSuccess()
                else
                    fetchDataAfterPaymentSuccess()
            }

            Event.OnRestorePurchaseClicked -> restorePurchase()

            Event.OnRetryConfirmPayment -> confirmPayment()

            Event.ReCancelPayment -> cancelPayment()

            // Clears whichever error FetchState the last failed step stored.
            Event.OnErrorDismissed -> setState { copy(fetchState = FetchState.NoFetch) }
        }
    }

    /**
     * Logs the tapped package's product id before starting the payment.
     */
    private fun subscribe(activityContext: Activity, finalPackage: FinalPackage) {
        analyticsUtils.sendFirebaseEvent(
            "PackageButton",
            setPackageAnalyticsBundle(finalPackage.packageBody.productId)
        )
        initializePayment(activityContext, finalPackage)
    }

    /**
     * Reads the current token once from the user data flow, then runs the backend initialization
     * inside runCancellable. A Cancel result keeps its error as FetchState.InitializePayment, and
     * a Success resets FetchState.
     */
    private fun initializePayment(activityContext: Activity, finalPackage: FinalPackage) {
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token

            when (val initPaymentResponse = runCancellable {
                initializePaymentFor(token, finalPackage, activityContext)
            }) {
                is CancellableCallResult.Cancel ->
                    setState { copy(fetchState = FetchState.InitializePayment(initPaymentResponse.error)) }

                is CancellableCallResult.Success -> {
                    setState { copy(fetchState = FetchState.NoFetch) }
                }
            }
        }
    }

    /**
     * Hands the chosen package's store product details to the billing helper, whose outcome comes
     * back through onPurchasesUpdated.
     */
    internal fun launchBillingFlow(activity: Activity, selectedPackage: FinalPackage) {
        purchaseHelper.launchBillingFLow(activity, selectedPackage.productDetails)
    }

    /**
     * Drops both the backend packages and the merged list, so the next fetchPackages reloads them
     * because the cached list is empty.
     */
    private fun resetPackages() {
        setState { copy(finalPaymentPackages = null, paymentPackages = null, selectedPackageIndex = -1) }
    }

    private fun restorePurchase() {
        // restorePurchasedItem is filled by onPurchaseHistoryFetched. With no such purchase, or
        // one without products, NoActiveRestoredPurchase is sent instead of a backend call.
        val purchase = uiState.value.restorePurchasedItem
        if (purchase?.products?.isNotEmpty() == true)
            // Sends the last product id of the purchase together with its token, so for products
            // [a, b] the request carries b.
            restorePayment(
                PaymentRestoreReq(
                    purchase.products[purchase.products.size - 1],
                    purchase.purchaseToken
                )
            )
        else
            setEffect { Effect.NoActiveRestoredPurchase }
    }

    /**
     * A Cancel result keeps the error as FetchState.RestorePayment, while a Success goes straight
     * on to reloading user data through fetchDataAfterRestoreSuccess.
     */
    private fun restorePayment(request: PaymentRestoreReq) {
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            when (val restorePaymentResponse = runCancellable {
                restorePaymentCoroutine(token, request)
            }) {
                is CancellableCallResult.Cancel -> {
                    setState {
                        copy(fetchState = FetchState.RestorePayment(restorePaymentResponse.error))
                    }
                }

                is CancellableCallResult.Success -> {
                    fetchDataAfterRestoreSuccess()
                }
            }
        }
    }

    /**
     * Tags and reports a restore failure to Sentry, and because it suspends, callers need a
     * coroutine.
     */
    internal suspend fun restorePayFailedEvents() {
        analyticsUtils.setSentryTag("payment_error", "purchases_restore_failed")
        analyticsUtils.sendUserSentryException(Exception("Error restorePurchasesResponse is null"))
    }

    /**
     * On success requestCancelPayment is cleared along with the FetchState. On failure the error
     * stays as FetchState.CancelPayment, and Event.ReCancelPayment runs this again.
     */
    internal fun cancelPayment() {
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            when (val cancelPaymentResponse = runCancellable {
                cancelPaymentBody(token)
            }) {
                is CancellableCallResult.Cancel -> {
                    setState {
                        copy(fetchState = FetchState.CancelPayment(cancelPaymentResponse.error))
                    }
                }

                is CancellableCallResult.Success -> {
                    setState {
                        copy(
                            fetchState = FetchState.NoFetch,
                            requestCancelPayment = null
                        )
                    }
                }
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Matches the purchase's first product id against the merged packages, ignoring case. With
        // no match only the acknowledgement below happens, and nothing is confirmed with the
        // backend.
        val finalPackage =
            uiState.value.finalPaymentPackages?.finalPackages?.firstOrNull { it.packageBody.productId.equals(purchase.products[0], true) }

        // Only purchases in the PURCHASED state that are not yet acknowledged are acknowledged
        // here; pending ones are skipped.
        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            purchaseHelper.acknowledgePurchase(purchase)
        }

        finalPackage?.let { finalPack ->
            viewModelScope.launch {
                // The transaction id comes from the stored payment data rather than from the Play
                // purchase, whose order JSON is parsed into orderData.
                val transactionId = dataStoreManager.paymentData.first().transactionId
                setState {
                    copy(
                        paymentConfirmBody = PaymentConfirmSuccessReq(
                            transactionId = transactionId,
                            orderData = JsonParser.parseString(purchase.originalJson) as JsonObject,
                            productId = finalPack.packageBody.productId,
                            paidUpCurrency = finalPack.packageBody.symbol,
                            paidUpValue = finalPack.packageBody.totalPrice,
                            status = 1
                        )
                    )
                }
                // confirmPayment reads paymentConfirmBody from uiState, so it must run after the
                // setState above. Retrying through OnRetryConfirmPayment reuses the same body.
                confirmPayment()
            }
        }
    }

    /**
     * Retried by Event.OnRetryConfirmPayment after a Cancel result. On success the user data is
     * refreshed, which also clears paymentConfirmBody.
     */
    private fun confirmPayment() {
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            when (val confirmPaymentRes = runCancellable {
                confirmPaymentBody(token)
            }) {
                is CancellableCallResult.Cancel -> {
                    setState { copy(fetchState = FetchState.ConfirmPayment(confirmPaymentRes.error)) }
                }

                is CancellableCallResult.Success -> {
                    fetchDataAfterPaymentSuccess()
                }
            }
        }
    }

    /**
     * The first flag is true when the result has a body, or when it is an Error with code 200.
     * Every other case without a body gives false, including results that are neither Body nor
     * Error. The second flag is true only with a body, and the error key is passed only for an
     * Error whose exception is HandledException; in every other case an empty string is passed.
     */
    internal fun <T> sendFirebasePurchaseConfirmStatus(baseRes: BaseRes<T>) {
        val body = (baseRes as? BaseRes.Body)?.body
        analyticsUtils.sendConfirmRequestPaymentEvent(
            (body == null && (baseRes as? BaseRes.Error<T>)?.code != 200).not(),
            body != null,
            if (body == null && baseRes is BaseRes.Error && baseRes.exception is HandledException)
                baseRes.errorKey ?: ""
            else
                ""
        )
    }

    private fun sendFirebasePurchaseStatus(status: Boolean, responseCode: Int) {
        analyticsUtils.sendPurchaseStatusEvent(status, responseCode)
    }

    /**
     * Runs on the store's product details response and needs the backend packages already in
     * uiState; otherwise nothing changes. Backend packages without a matching store product are
     * left out, so selection indexes refer to the merged list.
     */
    private fun saveGooglePackages(products: List<ProductDetails>) {
        val paymentPackages = uiState.value.paymentPackages
        if (paymentPackages != null && paymentPackages.packages.isNotEmpty()) {
            // Clearing first leaves no stale selection while the merged list is rebuilt.
            setState { copy(finalPaymentPackages = null, selectedPackageIndex = -1) }
            // Stays 0 when no package is marked most popular, and when several are, the last one
            // wins.
            var mostPopularIndex = 0
            val finalPackages = mutableListOf<FinalPackage>()
            paymentPackages.packages.forEach { packageBody ->
                products.firstOrNull { p ->
                    p.productId.equals(packageBody.productId, true)
                }?.let { productDetail ->

                    val productPrice = productDetail.subscriptionOfferDetails?.getOrNull(0)
                        ?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceAmountMicros ?: 0
                    // Play reports prices in micros, so 4990000 becomes 4.99, and a missing first
                    // offer or pricing phase gives 0.
                    packageBody.totalPrice = productPrice / 1000000.0

                    // The per-month price uses the backend's periodInMonth, rounded to two
                    // decimals. For example, 59.99 over 12 months is 4.99916, which times 100
                    // rounds to 500, giving 5.0.
                    packageBody.pricePerUnit = if (packageBody.periodInMonth == 1) {
                        packageBody.totalPrice
                    } else {
                        (packageBody.totalPrice / packageBody.periodInMonth * 100).roundToLong() / 100.0
                    }

                    // An empty currency code keeps the symbol the backend package already had.
                    productDetail.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(
                        0
                    )?.priceCurrencyCode?.let {
                        if (it.isNotEmpty()) {
                            packageBody.symbol = it
                        }
                    }

                    // The billing period is an ISO 8601 duration such as P1M, P3M or P1Y.
                    val packageDesc =
                        productDetail.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(
                            0
                        )?.billingPeriod

                    var periodInMonth = 1
                    var monthType = BillingPeriodType.Month
                    var readInfoPart = false // true when the letter before the digits is 'T'
                    val storedIntNumber = StringBuilder()
                    // Letters seen before any digit only set the T flag, and letters after digits
                    // set the unit. Tracing P3M: P sets the flag false, 3 is stored, and M gives
                    // getBillingPeriodType('M', false) with a period of 3. In PT1H the T sets the
                    // flag, so H is read with it true.
                    packageDesc?.forEach { item ->
                        if (item.isWhitespace()) return@forEach
                        when {
                            item.isLetter() ->
                                if (storedIntNumber.isEmpty())
                                    readInfoPart = item == 'T' || item == 't'
                                else
                                    monthType = getBillingPeriodType(item, readInfoPart)

                            item.isDigit() -> storedIntNumber.append(item)
                        }
                    }

                    // When there are no digits, or the period is null, toInt throws, the failure
                    // is swallowed, and the period stays 1.
                    runCatching {
                        periodInMonth = storedIntNumber.toString().toInt()
                    }

                    // Unlike pricePerUnit above, this pair holds the period parsed from the store,
                    // not the backend's periodInMonth.
                    packageBody.subBillingPeriod = Pair(periodInMonth, monthType)

                    finalPackages.add(
                        FinalPackage(packageBody = packageBody, productDetails = productDetail)
                    )

                    if (packageBody.mostPopular)
                        // lastIndex is an index into the merged list, which can differ from the
                        // backend list when unmatched packages are skipped.
                        mostPopularIndex = finalPackages.lastIndex
                }
            }
            setState {
                copy(
                    finalPaymentPackages = FinalPaymentPackages(
                        finalPackages = finalPackages,
                        packagesDescription = paymentPackages.description
                    ),
                    selectedPackageIndex = mostPopularIndex
                )
            }
        }
    }

    /**
     * Runs in a coroutine because the Sentry calls suspend; it is called when the billing service
     * is disconnected or lost.
     */
    fun packagesFailedEvents() {
        viewModelScope.launch {
            analyticsUtils.setSentryTag("payment_error", "packages_load_failed")
            analyticsUtils.sendUserSentryException(Exception("Billing Services are unavailable"))
        }
    }

    fun initPurchaseHelper(context: Context) {
        // An earlier helper is released before being replaced, so a retry through
        // OnGoogleServiceRetry never keeps two helpers.
        releasePurchaseHelper()
        purchaseHelper = PurchaseHelper(
            context = context,
            purchaseHelperListener = object : PurchaseHelper.PurchaseHelperListener {

                override fun onConnectionStarted(billingServiceState: BillingServiceState) {
                    when (billingServiceState) {
                        // Once connected, the backend packages are loaded and the user's purchases
                        // are requested.
                        BillingServiceState.CONNECTED -> {
                            fetchPackages()
                            purchaseHelper.getUserPurchasedDetails()
                        }

                        // Both states report the failure and send FailedGoogleService, from which
                        // OnGoogleServiceRetry can reconnect.
                        BillingServiceState.DISCONNECTED,
                        BillingServiceState.LOST -> {
                            packagesFailedEvents()
                            setEffect { Effect.FailedGoogleService }
                        }
                    }
                }

                override fun onProductDetailsResponse(products: List<ProductDetails>) {
                    saveGooglePackages(products)
                }

                override fun onPurchasesUpdated(
                    billingResult: BillingResult,
                    purchases: List<Purchase>?
                ) {
                    sendFirebasePurchaseStatus(
                        status = billingResult.responseCode == BillingClient.BillingResponseCode.OK,
                        responseCode = billingResult.responseCode
                    )

                    // An OK result with purchases handles each one and stops. An OK result with a
                    // null or empty list falls through to the error branch below, as does every
                    // code other than USER_CANCELED.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (!purchases.isNullOrEmpty()) {
                            for (purchase in purchases)
                                handlePurchase(purchase)

                            return
                        }
                    }

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        viewModelScope.launch {
                            recordFailedPurchase(billingResult)
                            // A user cancellation is also sent to the backend, once the failure
                            // body is stored; on success it is cleared.
                            cancelPayment()
                        }
                    } else {
                        analyticsUtils.setSentryTag("payment_error", "purchases_failed")

                        viewModelScope.launch {
                            reportPurchaseError(billingResult)
                        }
                    }
                }

                // A null item is stored as well, which makes restorePurchase send
                // NoActiveRestoredPurchase.
                override fun onPurchaseHistoryFetched(purchasedItem: Purchase?) {
                    setState { copy(restorePurchasedItem = purchasedItem) }
                }
            },
            coroutineScope = viewModelScope
        )
    }

    private fun releasePurchaseHelper() {
        if (this::purchaseHelper.isInitialized)
            purchaseHelper.release()
    }

    private fun fetchPackages() {
        viewModelScope.launch {
            // Both offer values come from the stored payment data and are compared with the clock
            // in seconds since the epoch.
            val oldOfferExpireInSec = dataStoreManager.paymentData.first().offerExpireInSec
            val currentTimeInSec = Calendar.getInstance().timeInMillis / 1000
            val hasOffer = dataStoreManager.paymentData.first().hasOffer
            val token = dataStoreManager.userData.first().token

            // Reload only when nothing is cached yet or the cached offer has expired
            if (uiState.value.paymentPackages?.packages.isNullOrEmpty()
                || (hasOffer && oldOfferExpireInSec < currentTimeInSec)
            ) {
                // For example, with an offer expiring at 1000 and the clock at 1200, packages are
                // fetched again even though some are cached. A Cancel keeps the error as
                // FetchPaymentPackages.
                when (val response = runCancellable {
                    fetchPackagesFor(token)
                }) {
                    is CancellableCallResult.Cancel -> {
                        setState {
                            copy(fetchState = FetchState.FetchPaymentPackages(response.error))
                        }
                    }

                    is CancellableCallResult.Success -> {
                        setState {
                            copy(fetchState = FetchState.NoFetch)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the offer countdown, which viewModelScope does not own.
     */
    override fun onCleared() {
        super.onCleared()
        kotlin.runCatching {
            timerScope.cancel()
        }
    }

    /**
     * Cancels any running countdown and zeroes offerTime before reading the new expiry, so calling
     * this again restarts the timer rather than adding a second one. With an expiry of 5000 s and
     * a clock of 4400 s, 600 seconds are handed to checkOfferTimeBody. A past or zero expiry
     * leaves the time at zero.
     */
    internal suspend fun checkOfferTime() {
        kotlin.runCatching {
            timerScope.coroutineContext.cancelChildren()
        }
        val offerExpireSec = dataStoreManager.paymentData.first().offerExpireInSec
        setState {
            copy(
                offerTime = PaymentOfferTime(0, 0, 0)
            )
        }

        val secLeft = offerExpireSec - (Calendar.getInstance().timeInMillis / 1000)
        if ((secLeft > 0)) {
            timerScope.launch {
                checkOfferTimeBody(this, secLeft)
            }
        }
    }

    /**
     * Passes the backend's offer expiry and discount to the data store, from whose payment data
     * fetchPackages and checkOfferTime read offer values.
     */
    internal suspend fun setPackagesData(desc: PackagesDesc) {
        dataStoreManager.setOfferData(desc.offerExpireSec, desc.packageDiscount)
    }

    internal fun packagesScreenEventOffer(offerId: Long) {
        // Only positive offer ids are logged.
        if (offerId > 0) {
            analyticsUtils.sendFirebaseEvent(
                key = "PackageScreen",
                bundle = Bundle().apply {
                    putLong("OfferID", offerId)
                }
            )
        }
    }

    /**
     * Shows the loader, then runs the three use cases concurrently. awaitAll fails as soon as any
     * one of them fails, and the outcome is returned as runCancellable's result.
     */
    private suspend fun fetchAfterPaymentDate(): CancellableCallResult<Unit> {
        return runCancellable {
            setState {
                copy(fetchState = FetchState.IsLoading(isLoading = true, showLoader = true))
            }
            awaitAll(
                async {
                    getUserMetaUseCase()
                },
                async {
                    getSyllabusUseCase()
                },
                async {
                    getPaymentStatusUseCase()
                }
            )
        }
    }

    /**
     * On success both FetchState and the stored confirmation body are cleared before
     * UserDataFetchedEffect is sent. A Cancel keeps the error for a retry through OnFetchUserData.
     */
    private fun fetchDataAfterPaymentSuccess() {
        viewModelScope.launch {
            when (val result = fetchAfterPaymentDate()) {
                is CancellableCallResult.Cancel -> setState { copy(fetchState = FetchState.FetchAfterPaymentSuccess(result.error)) }
                is CancellableCallResult.Success -> {
                    setState {
                        copy(
                            fetchState = FetchState.NoFetch,
                            paymentConfirmBody = null
                        )
                    }
                    setEffect(UserDataFetchedEffect)
                }
            }
        }
    }

    /**
     * Does the same refresh as after a payment, but a Cancel stores FetchAfterRestoreSuccess, and
     * success sends UserDataRestoredEffect instead.
     */
    private fun fetchDataAfterRestoreSuccess() {
        viewModelScope.launch {
            when (val result = fetchAfterPaymentDate()) {
                is CancellableCallResult.Cancel -> setState { copy(fetchState = FetchState.FetchAfterRestoreSuccess(result.error)) }
                is CancellableCallResult.Success -> {
                    setState {
                        copy(
                            fetchState = FetchState.NoFetch,
                            paymentConfirmBody = null
                        )
                    }
                    setEffect(UserDataRestoredEffect)
                }
            }
        }
    }
}
