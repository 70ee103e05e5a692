/*
 * Runs a paywall screen. It registers itself as listener of a PackagesMvcView, identifies the
 * stored user with the RevenueCat Purchases singleton, then loads the configured offering and
 * passes its packages to the view. When no offering config is cached, it fetches initial params
 * from the repository and loads again. Purchase and restore go through Purchases callbacks, show
 * LoadingDialog while waiting and report results through ErrorDialogs, whose shared data field is
 * set before each show. Leaving the screen, by back press or after success, routes on fromScreen
 * to the maps or settings screen, or once to an offer screen.
 */
package com.selmenia.alifbeekids.ui.payment

import a0.y.t
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import app.kids.common.core.data.local.AppPreferences
import app.kids.common.core.dialogs.ErrorDialogs
import app.kids.common.core.dialogs.LoadingDialog
import app.kids.common.core.model.config.response.OfferingConfig
import app.kids.common.core.model.payment.request.PurchaseRequest
import app.kids.common.core.model.ui.DialogData
import app.kids.common.core.model.ui.Language
import app.kids.common.ui.base.mvc.BaseMvcActivity
import app.kids.common.ui.payment.views.PackagesMvcView
import app.kids.common.ui.payment.views.PackagesMvcViewImpl
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.syllabus.maps.MapsActivity
import com.selmenia.alifbeekids.ui.user.SettingsActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.identifyWith
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import io.sentry.Sentry
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackagesActivity : BaseMvcActivity(), PackagesMvcView.PackagesListener {
    /**
     * Origin screen, read from the "FROM_SCREEN" extra. Only "FROM_MAPS" changes the destination
     * in navigateAfterPurchase; any other value, or a missing extra, leads to settings.
     */
    var fromScreen: String = "FROM_SETTINGS"
    /**
     * Set in onCreate before the view can call back into this activity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMvcView: PackagesMvcView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromScreen = intent.getStringExtra("FROM_SCREEN") ?: "FROM_SETTINGS"
        // set up views
        val inflater = LayoutInflater.from(this)
        // The view is built with no parent and with the app's current language, and registered
        // before any click can be delivered.
        mMvcView = PackagesMvcViewImpl(inflater, null, MyApp.currentLanguage)
        mMvcView.registerListener(this@PackagesActivity)
        setContentView(mMvcView.getRootView())

        // identify the stored user with the purchases service before loading the offerings
        val cachedUserId = AppPreferences.preferences.getLong("USER_ID", 0L)
        // 0L is the default for a missing id, so identify is skipped when no id is stored and when
        // Purchases already uses it (stored 42, appUserID "42"). In the identify branch a failure
        // goes to showMsgGooglePlay and offerings load only on success; otherwise they load at
        // once.
        if (cachedUserId != 0L && cachedUserId.toString() != Purchases.sharedInstance.appUserID)
            Purchases.sharedInstance.identifyWith(
                cachedUserId.toString(),
                ::showMsgGooglePlay,
                {
                    loadOfferings(MyApp.packagesConfig?.regular)
                })
        else
            loadOfferings(MyApp.packagesConfig?.regular)
    }


    override fun onPrivacyClicked(view: android.view.View) {
        // Proceeds only when checkNetwork returns non-null.
        if (checkNetwork() != null) {
            MyApp.playSound(this, R.raw.pop_forward, 1.0f)
            // Language picks the preference key; an unset key yields an empty string, which is
            // still passed to t.s0.
            val key = if (MyApp.currentLanguage == Language.AR) "PRIVACY_URL_AR" else "PRIVACY_URL_EN"
            val url = AppPreferences.preferences.getString(key, "") ?: ""
            t.s0(this, url)
        }
    }

    /**
     * Same flow as onPrivacyClicked, with the terms keys.
     */
    override fun onTermsClicked(view: android.view.View) {
        if (checkNetwork() != null) {
            MyApp.playSound(this, R.raw.pop_forward, 1.0f)
            val key = if (MyApp.currentLanguage == Language.AR) "TERMS_URL_AR" else "TERMS_URL_EN"
            val url = AppPreferences.preferences.getString(key, "") ?: ""
            t.s0(this, url)
        }
    }


    /**
     * A null config sends control to fetchInitialParams, which calls back here with the fetched
     * regular config. With a config, the offering is looked up by offeringId; if none matches,
     * null packages reach the view together with the config. Fetch errors show the Google Play
     * dialog.
     */
    fun loadOfferings(offer: OfferingConfig?) {
        if (offer == null) fetchInitialParams()
        else
            Purchases.sharedInstance.getOfferingsWith(
                { error ->
                    showMsgGooglePlay(error)
                },
                { offerings ->
                    mMvcView.showPackages(
                        offerings.getOffering(offer.offeringId)?.availablePackages,
                        offer
                    )
                }
            )
    }


    /**
     * Shows the loading dialog, fetches initial params on the activity's coroutine context and
     * dismisses the dialog on both branches, printing and ignoring dismiss failures so the flow
     * goes on. On null, ErrorDialogs offers an action that reruns this method; the other action
     * does nothing.
     */
    fun fetchInitialParams() {
        LoadingDialog.show(this)
        CoroutineScope(coroutineContext).launch {
            val initialParams = withContext(this@PackagesActivity.coroutineContext) { repository.getInitialParams() }
            if (initialParams != null) {
                try {
                    LoadingDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // t.G0 receives the params before loadOfferings uses their regular config.
                t.G0(initialParams)
                loadOfferings(initialParams.packages.regular)
            } else {
                try {
                    LoadingDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ErrorDialogs.show(
                    this@PackagesActivity,
                    { fetchInitialParams() },
                    {}
                )
            }
        }
    }


    /**
     * Also runs on back press. The offer is shown once: when TAKE_OFFER is still false and an
     * offer exists, an expiry in epoch seconds is stored and TAKE_OFFER set, so later calls go
     * straight to navigateAfterPurchase.
     */
    override fun navigateNext() {
        if (checkNetwork() != null) {
            val takeOffer: Boolean = AppPreferences.preferences.getBoolean("TAKE_OFFER", false)
            val offer = MyApp.packagesConfig?.offer
            val showOffer = !takeOffer && offer != null
            if (showOffer) {
                // durationMinutes must be non-null when an offer exists, or !! throws. Example: 30
                // minutes gives 1800 seconds, so with now at 1,000,000 s the stored expiry is
                // 1,001,800.
                val offerDuration = (offer!!.durationMinutes!! * 60).toLong()
                val now = Calendar.getInstance()
                val expireEditor = AppPreferences.preferences.edit()
                expireEditor.putLong("OFFER_EXPIRE_SEC", now.timeInMillis / 1000 + offerDuration)
                expireEditor.apply()
                val takeOfferEditor = AppPreferences.preferences.edit()
                takeOfferEditor.putBoolean("TAKE_OFFER", true)
                takeOfferEditor.apply()

                // open the packages screen, with the offer while it has not expired
                val finalExpire: Long = AppPreferences.preferences.getLong("OFFER_EXPIRE_SEC", 0L)
                val offerTaken: Boolean = AppPreferences.preferences.getBoolean("TAKE_OFFER", false)
                var screen: Class<*> = PackagesActivity::class.java
                if (offerTaken) {
                    // Seconds left: expiry 1,001,800 and now 1,000,010 give 1,790, so the offer
                    // screen is chosen; at zero or below PackagesActivity stays the target.
                    val timeLeft = finalExpire - Calendar.getInstance().timeInMillis / 1000
                    if (timeLeft > 0L) {
                        screen = PackagesActivityWithOffer::class.java
                    }
                }
                // fromScreen is forwarded so the next screen can route the same way.
                val bundle = Bundle().apply { putString("FROM_SCREEN", fromScreen) }
                t.b0(
                    this,
                    Intent(this, screen)
                        .putExtras(bundle),
                    true
                )
            } else
                navigateAfterPurchase()
        }
    }

    /**
     * Logs the product sku under "PackageButton" before checking billing. Only when
     * Purchases.isBillingSupported reports true does startPurchase run; otherwise the failure goes
     * to t.P0 and t.L0, is tagged in Sentry and shown as a short toast.
     */
    override fun makePurchase(packageToPurchase: Package) {
        if (checkNetwork() != null) {
            MyApp.playSound(this, R.raw.pop_forward, 1.0f)

            val packageId = packageToPurchase.product.sku
            val bundle = Bundle()
            bundle.putString("package", packageId)
            MyApp.logEvent("PackageButton", bundle)
            CoroutineScope(coroutineContext).launch {
                // The check and its callback run on the main dispatcher, where startPurchase shows
                // a dialog and the toast is shown.
                withContext(Dispatchers.Main) {
                    Purchases.isBillingSupported(this@PackagesActivity, object : Callback<Boolean> {
                        override fun onReceived(isSupported: Boolean) {
                            if (isSupported) {
                                //  all good, start purchase flow
                                startPurchase(packageToPurchase)
                            } else {
                                t.P0(
                                    "packages_load_failed",
                                    "Billing Services are unavailable"
                                )

                                Sentry.setTag(
                                    "error",
                                    "Billing Services are unavailable"
                                )
                                t.L0(
                                    msg = "packages_load_failed"
                                )

                                Toast.makeText(
                                    this@PackagesActivity,
                                    "Billing Services are unavailable in your google account",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * The loading dialog is shown before the call; a restore error goes to showError, whose OK
     * action reruns fetchInitialParams.
     */
    override fun restorePurchases() {
        if (checkNetwork() != null) {
            MyApp.playSound(this, R.raw.pop_forward, 1.0f)
            LoadingDialog.show(this)
            Purchases.sharedInstance.restorePurchasesWith(
                ::showError,
                { purchaserInfo ->
                    if (purchaserInfo.activeSubscriptions.isNotEmpty()) {
                        // originalAppUserId is parsed as an integer, like the numeric USER_ID used
                        // with identify in onCreate; a non-numeric id makes parseInt throw
                        // NumberFormatException.
                        val id = Integer.parseInt(purchaserInfo.originalAppUserId)
                        // Only the first active subscription is sent.
                        val sku = purchaserInfo.activeSubscriptions.first()
                        val purchase = PurchaseRequest(id, sku)


                        // The restored purchase is sent on through onPurchaseResult, which shows
                        // its own loading dialog.
                        onPurchaseResult(purchase)
                        try {
                            LoadingDialog.dialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            LoadingDialog.dialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        showNoActivePurchase()
                    }
                }
            )
        }
    }


    /**
     * Both targets go through t.Z with true.
     */
    fun navigateAfterPurchase() {
        if (fromScreen == "FROM_MAPS")
            t.Z(this, MapsActivity::class.java, true)
        else
            t.Z(this, SettingsActivity::class.java, true)
    }

    /**
     * Back press does not close the screen directly; it runs navigateNext, so the offer may come
     * first.
     */
    override fun onBackPressed() {
        navigateNext()
    }

    /**
     * Shows the loading dialog, refreshes the user via repository.getUser, dismisses the dialog,
     * then reloads offerings with the cached regular config.
     */
    fun loadPackages() {
        LoadingDialog.show(this)
        var user = t.X(this)
        CoroutineScope(coroutineContext).launch {
            user = withContext(this@PackagesActivity.coroutineContext) { repository.getUser(user) }
            try {
                LoadingDialog.dialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadOfferings(MyApp.packagesConfig?.regular)
        }
    }

    /**
     * Sends the purchase, with the user from t.X, to the repository. A non-null result shows the
     * restore success dialog; null shows the generic error dialog with the purchase as argument.
     */
    fun onPurchaseResult(purchase: PurchaseRequest) {
        LoadingDialog.show(this)
        var user = t.X(this)
        CoroutineScope(coroutineContext).launch {
            user = withContext(this@PackagesActivity.coroutineContext) { repository.sendPurchase(user, purchase) }
            try {
                LoadingDialog.dialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (user != null) showPurchaseResult("RESTORE") else showError(purchase)
        }
    }

    /**
     * On error the dialog is dismissed and, unless the user cancelled, the Google Play problem
     * dialog appears; on success the payment success dialog follows.
     */
    fun startPurchase(packageToPurchase: Package) {
        LoadingDialog.show(this)
        Purchases.sharedInstance.purchasePackageWith(
            this,
            packageToPurchase,
            { error, userCancelled ->
                try {
                    LoadingDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A cancellation by the user closes the dialog with no message.
                if (!userCancelled) showMsgGooglePlay(error)
            },
            { _, _ ->
                try {
                    LoadingDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showPurchaseResult("PURCHASE")
            }
        )
    }

    /**
     * "RESTORE" picks the restore text and blue-gray button; any other value shows payment
     * success. In both, OK navigates away and retry is disabled.
     */
    fun showPurchaseResult(result: String) {
        if (result == "RESTORE") {
            val dialogData =
                DialogData(R.string.an_active_purchase_was_found_and_restored, 1, null)
            // ErrorDialogs.data is shared state, set before each show so the dialog reads this
            // message.
            ErrorDialogs.data = dialogData
            ErrorDialogs.show(
                this,
                { navigateAfterPurchase() },
                {},
                R.drawable.dialog_beard,
                R.string.success,
                R.color.green,
                R.string.ok,
                okButtonBackground = R.drawable.blue_gray_button_off,
                okButtonBackgroundPressed = R.drawable.blue_gray_button_on,
                enableTryAgain = false
            )
        } else {
            val dialogData =
                DialogData(R.string.success_payment_msg, 1, null)
            ErrorDialogs.data = dialogData
            ErrorDialogs.show(
                this,
                { navigateAfterPurchase() },
                {},
                R.drawable.dialog_sinbad,
                R.string.success_payment_title,
                R.color.green,
                R.string.ok,
                enableTryAgain = false
            )
        }
    }

    /**
     * Both actions do nothing, so the user stays on this screen after the notice.
     */
    fun showNoActivePurchase() {
        val dialogData =
            DialogData(R.string.no_active_purchase, 1, null)
        ErrorDialogs.data = dialogData
        ErrorDialogs.show(
            this,
            {},
            {},
            R.drawable.dialog_fixer,
            R.string.restore_purchase,
            R.color.orange,
            R.string.ok,
            okButtonBackground = R.drawable.blue_gray_button_off,
            okButtonBackgroundPressed = R.drawable.blue_gray_button_on,
            enableTryAgain = false
        )
    }

    /**
     * Takes Any so it can serve both as the restore error callback and with a PurchaseRequest; the
     * argument is not read. OK reruns fetchInitialParams.
     */
    fun showError(error: Any) {
        val dialogData =
            DialogData(R.string.internal_server_error, 1, null)
        ErrorDialogs.data = dialogData
        ErrorDialogs.show(
            this,
            { fetchInitialParams() },
            {},
            R.drawable.dialog_grand_m,
            R.string.error,
            R.color.red_text_color,
            R.string.ok,
            okButtonBackground = R.drawable.blue_gray_button_off,
            okButtonBackgroundPressed = R.drawable.blue_gray_button_on,
            enableTryAgain = false
        )
    }

    /**
     * The main button, labelled try again, reruns fetchInitialParams; the second, labelled ok,
     * leaves via navigateAfterPurchase. The error itself is not shown.
     */
    fun showMsgGooglePlay(error: PurchasesError) {

        val dialogData =
            DialogData(R.string.problem_with_google_play, 1, null)
        ErrorDialogs.data = dialogData
        ErrorDialogs.show(
            this,
            { fetchInitialParams() },
            {},
            R.drawable.dialog_grand_m,
            R.string.error,
            R.color.red_text_color,
            R.string.try_again,
            okButtonBackground = R.drawable.green_gray_button_off,
            okButtonBackgroundPressed = R.drawable.green_gray_button_on,
            tryAgain = { navigateAfterPurchase() },
            tryAgainResource = R.string.ok,
            enableTryAgain = true
        )
    }
}
