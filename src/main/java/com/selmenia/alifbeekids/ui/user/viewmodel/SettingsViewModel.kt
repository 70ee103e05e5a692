/*
 * Backs a settings screen: it manages the children list, language change and sign-out, and the
 * in-app purchase flow, sending each server result to the UI through a LiveData pair (a private
 * mutable one and a public read-only view). Children edits, adds and deletes call the server
 * first, then update the shared `Children` cache and the `SharedPref` selected-child keys. Payment
 * runs in a fixed order. `fetchPackages` loads server packages and asks `PurchaseHelper` for their
 * SKU details. `saveGooglePackages` merges those details into priced packages. `handlePurchase`
 * turns the billing result into a confirm or a cancel call keyed by the stored `TRANSACTION_ID`.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.LogoutModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildAddModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.child.DeleteChildModel
import com.selmenia.alifbeekids.datalayer.models.child.UpdateChildModel
import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentConfirmModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentInitializeModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentRestoreModel
import com.selmenia.alifbeekids.datalayer.models.user.UserProfileModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.modules.PurchaseHelper
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import com.selmenia.alifbeekids.utils.deleteUserData
import com.selmenia.alifbeekids.utils.saveOfferData
import com.selmenia.alifbeekids.utils.setFirebaseCrashlyticsCustomKey
import com.selmenia.alifbeekids.utils.sendUserSentryException
import com.selmenia.alifbeekids.utils.setSentryTag
import com.selmenia.alifbeekids.utils.setShouldResetSyllabusNav
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonParser
import java.util.Calendar
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel : BaseViewModel() {

    private val _hasLoggedIn = MutableLiveData(false)
    val hasLoggedIn: LiveData<Boolean> = _hasLoggedIn
    /**
     * Uses `setValue`, so it must be called on the main thread.
     */
    fun setHasLoggedIn(value: Boolean) = _hasLoggedIn.setValue(value)

    private val _goToPayment = MutableLiveData(false)
    val goToPayment: LiveData<Boolean> = _goToPayment

    private val _childrenModel = MutableLiveData<BaseObserveModel<List<ChildModel.Response>>>()
    val childrenModel: LiveData<BaseObserveModel<List<ChildModel.Response>>> = _childrenModel

    private val _updateChildrenModel = MutableLiveData<BaseObserveModel<UpdateChildModel.Response>>()
    val updateChildrenModel: LiveData<BaseObserveModel<UpdateChildModel.Response>> = _updateChildrenModel

    private val _deleteChildrenModel = MutableLiveData<BaseObserveModel<DeleteChildModel.Response>>()
    val deleteChildrenModel: LiveData<BaseObserveModel<DeleteChildModel.Response>> = _deleteChildrenModel

    private val _addChildrenModel = MutableLiveData<BaseObserveModel<ChildAddModel.Response>>()
    val addChildrenModel: LiveData<BaseObserveModel<ChildAddModel.Response>> = _addChildrenModel

    private val _childUpdated = MutableLiveData<BaseObserveModel<Boolean>>()

    private val _childAdded = MutableLiveData<BaseObserveModel<Boolean>>()
    val childAdded: LiveData<BaseObserveModel<Boolean>> = _childAdded

    private val _childDeleted = MutableLiveData<BaseObserveModel<Boolean>>()
    val childDeleted: LiveData<BaseObserveModel<Boolean>> = _childDeleted

    private val _changeLangModel = MutableLiveData<BaseObserveModel<UserProfileModel.Response>>()
    val changeLangModel: LiveData<BaseObserveModel<UserProfileModel.Response>> = _changeLangModel

    private val _signOutModel = MutableLiveData<BaseObserveModel<LogoutModel.Response>>()
    val signOutModel: LiveData<BaseObserveModel<LogoutModel.Response>> = _signOutModel

    private val _googlePackages = MutableLiveData<BaseObserveModel<List<PaymentModel.PackageBody>>>()
    val googlePackages: LiveData<BaseObserveModel<List<PaymentModel.PackageBody>>> = _googlePackages

    private val _paymentPackages = MutableLiveData<BaseObserveModel<PaymentModel.Response>>()
    val paymentPackages: LiveData<BaseObserveModel<PaymentModel.Response>> = _paymentPackages

    private val _initPayment = MutableLiveData<BaseObserveModel<PaymentInitializeModel.Response>>()
    val initPayment: LiveData<BaseObserveModel<PaymentInitializeModel.Response>> = _initPayment

    private val _confirmPayment = MutableLiveData<BaseObserveModel<PaymentConfirmModel.Response>>()
    val confirmPayment: LiveData<BaseObserveModel<PaymentConfirmModel.Response>> = _confirmPayment

    private val _cancelPayment = MutableLiveData<BaseObserveModel<PaymentConfirmModel.Response>>()

    private val _restorePayment = MutableLiveData<BaseObserveModel<PaymentRestoreModel.Response>>()
    val restorePayment: LiveData<BaseObserveModel<PaymentRestoreModel.Response>> = _restorePayment

    /**
     * Only this class can assign it, through `setUserPurchasedItem`.
     */
    var purchasedItem: Purchase? = null
        private set

    /**
     * Starts at -1 until `setSelectedPackage` stores an index.
     */
    private var selectedPackageIndex = -1

    private val _selectedChildGender = MutableLiveData<String>()
    val selectedChildGender: LiveData<String> = _selectedChildGender

    fun submitLangChange(token: String, newLocale: LocaleEnum) {
        // A new `CoroutineScope` is not tied to `viewModelScope`, so these requests keep running
        // after the ViewModel is cleared. The same holds for every other launch on
        // `mApiDispatcher` here.
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_changeLangModel) { changeLangRequest(token, newLocale) }
        }
    }

    fun signOut(token: String, deviceId: String) {
        CoroutineScope(mApiDispatcher).launch {
            // The local user data is wiped and `MyApp.limitedTrialDialog` is reset only when the
            // logout response has a body. With no body, the local state stays as it was.
            val result = handleCall(_signOutModel) { signOutRequest(token, deviceId) }
            result.body?.let {
                deleteUserData()
                MyApp.limitedTrialDialog = false
            }
        }
    }

    fun getChildren(token: String) {
        Children.instance?.let {
            // A non-empty cached list is published at once with `setValue`, so this path must run
            // on the main thread. A null or empty cache falls through to a network fetch.
            if (it.isNotEmpty()) _childrenModel.value = BaseObserveModel(it) else fetchChildren(token)
        } ?: fetchChildren(token)
    }

    private fun fetchChildren(token: String) {
        CoroutineScope(mApiDispatcher).launch {
            // A successful body replaces the shared `Children` cache, so later `getChildren` calls
            // skip the network.
            handleCall(_childrenModel) { FetchChildrenDispatchCall(this@SettingsViewModel, token)() }.body?.let { Children.instance = it }
        }
    }

    fun submitEditChild(token: String, childId: Long, name: String, gender: GenderEnum, ageGroup: String) {
        CoroutineScope(mApiDispatcher).launch {
            // The cache and prefs change only after the server returns a body. With no body, the
            // error from `ErrorObject.instance` is posted instead.
            val result = handleCall(_updateChildrenModel) { editChildRequest(token, childId, name, gender, ageGroup) }
            result.body?.let {
                setShouldResetSyllabusNav()
                result.body?.let {
                    // The stored gender changes only when the edited child is the one saved under
                    // SELECTED_CHILD_ID.
                    if (SharedPref.getValue("SELECTED_CHILD_ID", 0L) == childId)
                        SharedPref.setValue("SELECTED_CHILD_GENDER", gender.stringValue)
                    // Updates the shared cache in place so the list matches the server without
                    // another fetch.
                    Children.updateChild(childId, name, gender, ageGroup)
                    _childUpdated.postValue(BaseObserveModel(true))
                }
            } ?: run { _childUpdated.postValue(BaseObserveModel(null, ErrorObject.instance)) }
        }
    }

    fun submitAddChild(token: String, name: String, gender: GenderEnum, ageGroup: String) {
        // The id starts as null and is filled from the server's `childId` before the child enters
        // the cache, so cached entries carry a server id.
        val newChild = ChildModel.EditAddRequest(null, name, gender.stringValue, ageGroup)
        CoroutineScope(mApiDispatcher).launch {
            val result = handleCall(_addChildrenModel) { addChildRequest(token, newChild) }
            result.body?.let {
                setShouldResetSyllabusNav()
                result.body?.let {
                    newChild.id = it.childId
                    Children.addNewChild(newChild)
                    _childAdded.postValue(BaseObserveModel(true))
                }
            } ?: run { _childAdded.postValue(BaseObserveModel(null, ErrorObject.instance)) }
        }
    }

    fun deleteChild(token: String, childId: Long) {
        CoroutineScope(mApiDispatcher).launch {
            val result = handleCall(_deleteChildrenModel) { DeleteChildDispatchCall(this@SettingsViewModel, token, childId)() }
            result.body?.let {
                setShouldResetSyllabusNav()
                result.body?.let {
                    // The cache drops the child only when the server reports `deleted`.
                    // `childDeleted` is still posted as true when `deleted` is false.
                    if (it.deleted) {
                        Children.deleteChild(childId)
                    }
                    _childDeleted.postValue(BaseObserveModel(true))
                }
            } ?: run { _childDeleted.postValue(BaseObserveModel(null, ErrorObject.instance)) }
        }
    }

    fun resetUpdateChild() {
        // These resets use `setValue` and must run on the main thread. They clear one-shot results
        // so observers do not react to them again.
        _updateChildrenModel.value = BaseObserveModel()
        _childUpdated.value = BaseObserveModel()
    }

    fun resetAddChild() {
        _childAdded.value = BaseObserveModel()
    }

    fun resetDeleteChild() {
        _childDeleted.value = BaseObserveModel()
    }

    fun setGoToPayment(value: Boolean) {
        _goToPayment.value = value
    }

    fun fetchPackages(token: String) {
        val offerExpire = SharedPref.getValue("OFFER_EXPIRE_SEC", 0L)
        val now = Calendar.getInstance().timeInMillis / 1000
        // Returns early unless the saved offer has expired or no packages are loaded yet. For
        // example, with `HAS_OFFER` true, `OFFER_EXPIRE_SEC` 1000 and now 2000, it refetches. With
        // `HAS_OFFER` false and packages already present, it returns. `now` is in seconds to match
        // the stored expiry.
        if (!(SharedPref.getValue("HAS_OFFER", false)
                        && offerExpire < now) && !_paymentPackages.value?.body?.packages.isNullOrEmpty()) return

        CoroutineScope(mApiDispatcher).launch {
            // The offer flag is cleared before the fetch and set again by `setPackagesData` only
            // if the new response still has a positive expiry.
            SharedPref.setValue("HAS_OFFER", false)
            val packagesResponse = withContext(mApiDispatcher) { FetchPackagesCall(this@SettingsViewModel, token)() }
            if (packagesResponse != null && !packagesResponse.packages.isNullOrEmpty()) {
                setPackagesData(packagesResponse)
                _paymentPackages.postValue(BaseObserveModel(packagesResponse))
                val skuList = ArrayList<String>()
                packagesResponse.packages.filterNotNull().forEach {
                    // Product ids are lowercased before the SKU lookup. `saveGooglePackages` later
                    // matches them ignoring case.
                    skuList.add(it.productId.lowercase())
                }
                PurchaseHelper.getSkuDetails(skuList)

            } else _paymentPackages.postValue(if (packagesResponse == null)
                BaseObserveModel(errorModel = ErrorObject.instance)
            else BaseObserveModel(errorModel = ErrorModel(R.string.internal_server_error, 1, null)))
        }
    }

    private fun setPackagesData(packagesResponse: PaymentModel.Response) {
        packagesResponse.description?.run {
            // `HAS_OFFER` is set only for a positive `offerExpireSec`. The offer data is saved
            // either way, even when the expiry is null or 0.
            if (offerExpireSec?.let { it > 0 } == true) SharedPref.setValue("HAS_OFFER", true)
            saveOfferData(offerExpireSec, packageDiscount)
        }
    }

    fun saveGooglePackages(skuDetails: List<SkuDetails>) {
        // Does nothing if no server packages have loaded, so it must run after `fetchPackages` has
        // posted its result.
        _paymentPackages.value?.body?.let { response ->
            if (!response.packages.isNullOrEmpty()) {
                val packages = arrayListOf<PaymentModel.PackageBody>()
                // Replaces the body of the current `googlePackages` value in place, before the new
                // list is built.
                if (googlePackages.value?.body != null) _googlePackages.value?.body = emptyList()
                response.packages.filterNotNull().forEach {
                    for (skuItem in skuDetails) {
                        if (skuItem.sku.equals(it.productId, true)) {
                            it.skuDetails = skuItem
                            // `priceAmountMicros` is in millionths of the currency unit, so
                            // 59,990,000 gives 59.99.
                            it.totalPrice = skuItem.priceAmountMicros / 1000000.0
                            // The monthly price is rounded to two decimals. For example, 59.99
                            // over 12 months gives 4.99916…, times 100 is 499.916…, rounded to
                            // 500, divided by 100 is 5.0. One-month packages keep the total as is.
                            it.pricePerUnit = if (it.periodInMonth == 1) it.totalPrice
                            else it.totalPrice?.div(it.periodInMonth)?.times(100)?.roundToLong()
                                    ?.toDouble()?.div(100)
                            it.symbol = skuItem.priceCurrencyCode
                            // Only packages with a matching SKU are kept. Server packages that
                            // billing does not know about are dropped from the posted list.
                            packages.add(it)
                            break
                        }
                    }
                }
                // The list is posted after a one-second delay on `viewModelScope`, so it is
                // cancelled if the ViewModel is cleared first.
                viewModelScope.launch {
                    delay(1000)
                    _googlePackages.postValue(BaseObserveModel(packages))
                }
            } else _googlePackages.postValue(BaseObserveModel(errorModel = ErrorModel(R.string.internal_server_error, 1, null)))
        }
    }

    fun initializePayment(token: String, productId: String) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_initPayment) { InitializePaymentCall(this@SettingsViewModel, token, productId)() }
        }
    }

    private fun confirmPayment(token: String, params: PaymentConfirmModel.Request, packageItem: PaymentModel.PackageBody) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_confirmPayment) { ConfirmPaymentCall(this@SettingsViewModel, token, params)() }
        }
    }

    private fun cancelPayment(token: String, params: PaymentConfirmModel.Request) {
        CoroutineScope(mApiDispatcher).launch {
            val cancel = handleCall(_cancelPayment) { CancelPaymentConfirmCall(this@SettingsViewModel, token, params)() }
            cancel.body?.let {
                // After a successful cancel, the stored transaction id goes back to 0, the same
                // default used when the key is missing.
                SharedPref.setValue("TRANSACTION_ID", 0L)
            }
        }
    }

    fun handlePurchase(token: String, responseCode: Int, purchases: List<Purchase>?) {
        // A successful code with a null or empty purchase list does not enter this branch. It
        // falls to the final `else`, which logs a failure and cancels.
        if (responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            val paymentResponse = _paymentPackages.value ?: return
            val packages = paymentResponse.body ?: return
            for (purchase in purchases) {
                // Only the first SKU of each purchase is used. It is compared to `productId` with
                // exact, case-sensitive equality.
                val sku = purchase.skus[0] // sku id
                var packageItem: PaymentModel.PackageBody? = null
                for (`package` in packages.packages.filterNotNull()) {
                    if (`package`.productId == sku) {
                        packageItem = `package`
                        break
                    }
                }
                // Each purchase is acknowledged before its package is checked, even when no
                // package matches.
                PurchaseHelper.acknowledgePurchase(purchase)
                packageItem?.run {
                    // A package without a price or currency from `saveGooglePackages` is skipped,
                    // and the loop moves on to the next purchase.
                    if (symbol != null && totalPrice != null) {
                        val transactionId = SharedPref.getValue("TRANSACTION_ID", 0L)
                        confirmPayment(token, PaymentConfirmModel.Request(
                                transactionId,
                                orderData = JsonParser().parse(purchase.originalJson).asJsonObject,
                                productId = productId,
                                paidUpCurrency = symbol!!,
                                paidUpValue = totalPrice!!,
                                status = 1
                        ), this)
                        // Stops at the first confirmed purchase. Later entries in the list are
                        // neither acknowledged nor confirmed.
                        return
                    }
                }
            }
            // If no purchase matched a priced package, nothing is confirmed or cancelled.
            return
        }
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val transactionId = SharedPref.getValue("TRANSACTION_ID", 0L)
            // A user cancel sends the stored transaction id with status 0 and empty order data.
            cancelPayment(token, PaymentConfirmModel.Request(transactionId,
                orderData = JsonParser().parse("{}").asJsonObject,
                productId = "",
                paidUpCurrency = "",
                paidUpValue = 0.0,
                status = 0))
        } else {
            // Any other billing code is reported to Crashlytics and Sentry, then cancelled in the
            // same way as a user cancel.
            setFirebaseCrashlyticsCustomKey("purchases_failed",
                "error responseCode: $responseCode")
            setSentryTag("error", "purchases_failed")
            sendUserSentryException(Exception("error responseCode: $responseCode"))
            val transactionId = SharedPref.getValue("TRANSACTION_ID", 0L)
            cancelPayment(token, PaymentConfirmModel.Request(transactionId,
                orderData = JsonParser().parse("{}").asJsonObject,
                productId = "",
                paidUpCurrency = "",
                paidUpValue = 0.0,
                status = 0))
        }
    }

    fun setUserPurchasedItem(purchasedItem: Purchase?) {
        this.purchasedItem = purchasedItem
    }

    fun packagesFailedEvents() {
        setFirebaseCrashlyticsCustomKey("packages_load_failed",
                "Billing Services are unavailable")
        setSentryTag("error", "Billing Services are unavailable")
        // Called by the UI when billing services cannot load packages. It only reports the failure
        // and changes no state.
        sendUserSentryException(issue = "packages_load_failed")
    }

    fun restorePayFailedEvents() {
        setFirebaseCrashlyticsCustomKey("purchases_restore_failed",
                "error restorePurchasesResponse is null")
        setSentryTag("error", "error restorePurchasesResponse is null")
        sendUserSentryException(issue = "purchases_restore_failed")
    }

    fun restorePayment(token: String, request: PaymentRestoreModel.Request) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_restorePayment) { RestorePaymentCall(this@SettingsViewModel, token, request)() }
        }
    }

    fun resetInit() {
        // Uses `setValue`, so it must run on the main thread. It clears the last initialize
        // result.
        _initPayment.value = BaseObserveModel()
    }

    fun getSelectedPackage(): Int {
        return selectedPackageIndex
    }

    fun setSelectedPackage(packageIndex: Int) {
        this.selectedPackageIndex = packageIndex
    }

    fun updateSelectedChildGender(childGenderStr: String) {
        _selectedChildGender.value = childGenderStr
    }

    fun onSelectedChildChanged(selectedChild: ChildModel.Response) {
        // The id and gender saved here are the keys that `submitEditChild` compares against, so
        // editing the selected child keeps the stored gender in sync.
        setShouldResetSyllabusNav()
        SharedPref.setValue("SELECTED_CHILD_ID", selectedChild.childId)
        SharedPref.setValue("SELECTED_CHILD_GENDER", selectedChild.gender.stringValue)
    }
}
