/*
 * Presents purchasable packages, including an offer package, and handles buying and restoring
 * them. On creation it builds a PackagesViewImpl, registers itself as the view's listener, and
 * loads offerings. Before loading, it passes the stored user id to i.b when that id differs from
 * the value returned by p.p_2.a().n(). Offerings come from MyApp.defaultOfferings, or from
 * paramsRepository.getInitialParams() when that is null. Both purchases and restores end in
 * processPurchaseResult, which sends the request to paramsRepository and shows a success dialog
 * whose OK refreshes the user and then navigates back.
 */
package com.selmenia.alifbeekids.ui.payment

import a0.y.t
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.main.common.core.data.prefs.AppPreferences
import app.main.common.core.data.repository.SyllabusRepository
import app.main.common.core.dialogs.ErrorDialogs
import app.main.common.core.dialogs.LoadingDialogs
import app.main.common.core.models.common.DialogData
import app.main.common.core.models.common.LanguageFile
import app.main.common.core.models.params.response.OfferingsInfo
import app.main.common.core.models.purchase.request.PurchaseRequest
import app.main.common.ui.base.mvc.BaseMvcActivity
import app.main.common.ui.payment.view.PackagesView
import app.main.common.ui.payment.view.PackagesViewImpl
import b.b.a.i
import b.b.a.k
import b.b.a.p
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.syllabus.maps.MapsActivity
import com.selmenia.alifbeekids.ui.user.SettingsActivity
import com.revenuecat.purchases.PurchasesError
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackagesActivityWithOffer : BaseMvcActivity(), PackagesView.Listener {

    /**
     * Assigned in onCreate before offerings load; loadOfferings pushes packages into it, and
     * because it is lateinit, reading it before assignment throws.
     */
    lateinit var mMvcView: PackagesView

    /**
     * Decides where onBackClicked navigates: only the exact value FROM_MAPS targets MapsActivity,
     * and any other value, including this default, targets SettingsActivity.
     */
    var sourceScreen: String = "FROM_SETTINGS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing FROM_SCREEN extra falls back to the default, so back navigation always has a
        // target.
        sourceScreen = intent.getStringExtra("FROM_SCREEN") ?: "FROM_SETTINGS"
        val li = LayoutInflater.from(this)
        // The listener is registered before the root view is attached, so clicks reach this
        // activity from the first frame.
        mMvcView = PackagesViewImpl(li, null).also { it.registerListener(this) }
        setContentView(mMvcView.getRootView())

        // Re-identify the billing user when it differs from the stored user id
        val userId = AppPreferences.preferences.getLong("USER_ID", 0)
        // 0 is what getLong returns when USER_ID is absent, so no re-identification is tried then.
        // For example, a stored 42 with n() returning "42" skips i.b and loads offerings directly.
        if (userId != 0L && userId.toString() != p.p_2.a().n()) {
            // Offerings load only from the success lambda, so they wait for i.b to finish. A
            // PurchasesError instead shows the Google Play dialog, whose retry goes through
            // fetchInitialParams.
            i.b(p.p_2.a(), userId.toString(), { showMsgGooglePlay(it) }) {
                loadOfferings(MyApp.defaultOfferings)
            }

        } else {
            loadOfferings(MyApp.defaultOfferings)
        }
    }


    /**
     * Buys stPackage through i.c. The failure lambda dismisses the loader and shows the Google
     * Play error unless the user cancelled. The success lambda builds a PurchaseRequest from
     * purchaserInfo.r parsed as an Int and the first element of purchaserInfo.a(). parseInt throws
     * if r is not an integer, and first() throws if a() is empty.
     */
    private fun purchasePackage(stPackage: k) {
        LoadingDialogs.show(this)
        i.c(p.p_2.a(),
            this,
            stPackage,
            { error, userCancelled ->
                try {
                    // Any exception from dismissing is printed and swallowed, so the error dialog
                    // still appears.
                    LoadingDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!userCancelled) {
                    showMsgGooglePlay(error)
                }
            },
            { _, purchaserInfo ->
                processPurchaseResult(
                    PurchaseRequest(Integer.parseInt(purchaserInfo.r), purchaserInfo.a().first())
                )
            }
        )
    }

    /**
     * Runs from the success dialog's OK. It refreshes the user for the country from t.X, dismisses
     * the loader, then navigates back through onBackClicked.
     */
    private fun refreshUser() {
        val country = t.X(this)
        LoadingDialogs.show(this)
        CoroutineScope(scopeContext).launch {
            paramsRepository.refreshUser(country)
            try {
                LoadingDialogs.dialog?.D0(false, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onBackClicked()
        }
    }

    /**
     * The string returned by sendPurchase selects the success dialog. Any exception from
     * sendPurchase lands in the catch, which dismisses the loader and shows the server error
     * dialog, whose OK navigates back.
     */
    private fun processPurchaseResult(request: PurchaseRequest) {
        LoadingDialogs.show(this)
        val country = t.X(this)
        CoroutineScope(scopeContext).launch {
            try {
                val status = paramsRepository.sendPurchase(request, country)
                try {
                    LoadingDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showPurchaseResultDialog(status)
            } catch (ex: Exception) {
                try {
                    LoadingDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showError(ex)
            }
        }
    }

    /**
     * Only the exact status RESTORE selects the restored-purchase message; every other status is
     * treated as a new payment. Both branches call refreshUser on OK.
     */
    private fun showPurchaseResultDialog(screenName: String) {
        if (screenName == "RESTORE") {
            ErrorDialogs.dialogData = DialogData(R.string.an_active_purchase_was_found_and_restored, 1, null)
            ErrorDialogs.show(
                activity = this,
                onOkClickedListener = { refreshUser() },
                onCancelListener = { },
                dialogImg = R.drawable.dialog_beard,
                titleRes = R.string.success,
                titleColorRes = R.color.green,
                okTxtRes = R.string.ok,
                okButtonBgRes = R.drawable.blue_gray_button_off,
                okButtonPressedBgRes = R.drawable.blue_gray_button_on,
                drawVerticalTxtButtons = false)
        } else {
            ErrorDialogs.dialogData = DialogData(R.string.success_payment_msg, 1, null)
            ErrorDialogs.show(
                activity = this,
                onOkClickedListener = { refreshUser() },
                onCancelListener = { },
                dialogImg = R.drawable.dialog_sinbad,
                titleRes = R.string.success_payment_title,
                titleColorRes = R.color.green,
                okTxtRes = R.string.ok,
                drawVerticalTxtButtons = false)
        }
    }

    /**
     * Shows the internal server error dialog; OK navigates back through onBackClicked.
     */
    private fun showError(error: Any) {
        ErrorDialogs.dialogData = DialogData(R.string.internal_server_error, 1, null)
        ErrorDialogs.show(
            activity = this,
            onOkClickedListener = { onBackClicked() },
            onCancelListener = { },
            dialogImg = R.drawable.dialog_grand_m,
            titleRes = R.string.error,
            titleColorRes = R.color.red_text_color,
            okTxtRes = R.string.ok,
            okButtonBgRes = R.drawable.blue_gray_button_off,
            okButtonPressedBgRes = R.drawable.blue_gray_button_on,
            drawVerticalTxtButtons = false)
    }

    /**
     * Builds a two-button dialog. Try again calls fetchInitialParams, which ends in loadOfferings
     * again. The second button, labelled OK, navigates back through onBackClicked.
     */
    private fun showMsgGooglePlay(error: PurchasesError) {
        ErrorDialogs.dialogData = DialogData(R.string.problem_with_google_play, 1, null)
        ErrorDialogs.show(
            activity = this,
            onOkClickedListener = { fetchInitialParams() },
            onCancelListener = { },
            dialogImg = R.drawable.dialog_grand_m,
            titleRes = R.string.error,
            titleColorRes = R.color.red_text_color,
            okTxtRes = R.string.try_again,
            okButtonBgRes = R.drawable.green_gray_button_off,
            okButtonPressedBgRes = R.drawable.green_gray_button_on,
            onCancelListener2 = { onBackClicked() },
            okTxtRes2 = R.string.ok,
            drawVerticalTxtButtons = true
        )
    }

    /**
     * Reached from onRestoreClicked when purchaserInfo.a() is empty. OK only closes the dialog,
     * leaving the user on this screen.
     */
    private fun	showNoActivePurchase()	{
        ErrorDialogs.dialogData = DialogData(R.string.no_active_purchase, 1, null)
        ErrorDialogs.show(
            activity = this,
            onOkClickedListener = { },
            onCancelListener = { },
            dialogImg =	R.drawable.dialog_fixer,
            titleRes = R.string.restore_purchase,
            titleColorRes = R.color.orange,
            okTxtRes = R.string.ok,
            okButtonBgRes = R.drawable.blue_gray_button_off,
            okButtonPressedBgRes = R.drawable.blue_gray_button_on,
            drawVerticalTxtButtons = false

        )
    }

    /**
     * On a non-null result, the params go to t.G0 and their offeringsInfo goes to loadOfferings.
     * If that offeringsInfo is itself null, loadOfferings calls back here and fetches again. A
     * null result shows a dialog whose OK calls this method again.
     */
    fun fetchInitialParams() {
        LoadingDialogs.show(this)
        CoroutineScope(scopeContext).launch {
            val params = withContext(scopeContext) {
                paramsRepository.getInitialParams()
            }
            try {
                LoadingDialogs.dialog?.D0(false, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (params != null) {
                t.G0(params)
                loadOfferings(params.offeringsInfo)
            } else {
                ErrorDialogs.show(
                    activity = this@PackagesActivityWithOffer,
                    onOkClickedListener = { fetchInitialParams() },
                    onCancelListener = { }
                )
            }
        }
    }

    /**
     * Looks up two ids in the offerings returned by i.a: the offer offering and the default
     * offering. The .h of each, or null when a() finds nothing, goes to bindPackages together with
     * the offer details. A null offeringsInfo is replaced by fetching it.
     */
    fun loadOfferings(offeringsInfo: OfferingsInfo?) {
        if (offeringsInfo == null) {
            fetchInitialParams()
            return
        }

        i.a(p.p_2.a(),
            { error -> showMsgGooglePlay(error) }
        ) { offerings ->
            mMvcView.bindPackages(offerings.a(offeringsInfo.offerOffering.offeringId)?.h,
                offerings.a(offeringsInfo.defaultOffering.offeringId)?.h,
                offeringsInfo.offerOffering
            )
        }
    }

    /**
     * Called by the view when the offer is no longer valid; OK navigates back through
     * onBackClicked.
     */
    override fun onOfferExpired() {
        ErrorDialogs.dialogData = DialogData(R.string.stay_tuned_for_future_offers, 1, null)
        ErrorDialogs.show(
            activity = this,
            onOkClickedListener = { onBackClicked() },
            onCancelListener = { },
            dialogImg = R.drawable.dialog_beard,
            titleRes = R.string.offer_expired,
            titleColorRes = R.color.red_text_color,
            okTxtRes = R.string.ok,
            okButtonBgRes = R.drawable.blue_gray_button_off,
            okButtonPressedBgRes = R.drawable.blue_gray_button_on,
            drawVerticalTxtButtons = false)
    }

    /**
     * Returns early when checkEnabled() yields null. Otherwise it logs a PackageButton event
     * carrying the product sku before any billing call.
     */
    override fun onPackageClicked(packageToPurchase: k) {
        checkEnabled() ?: return
        val sku = packageToPurchase.product.sku
        Bundle().apply { putString("package", sku) }.also {
            MyApp.logEvent("PackageButton", it)
        }

        // p.p_2.b reports a Boolean to this callback. True proceeds to purchasePackage. False
        // records the failure through t and Sentry and shows a toast, and no purchase is
        // attempted.
        p.p_2.b(this, object : b.b.a.z0.a<Boolean> {
            override fun a(isSupported: Boolean) {
                if (isSupported){
                    purchasePackage(packageToPurchase)
                } else {
                    t.P0("packages_load_failed","Billing Services are unavailable")
                    Sentry.setTag("error","Billing Services are unavailable")
                    t.L0(null, "packages_load_failed", false, false, 13)
                    Toast.makeText(this@PackagesActivityWithOffer, "Billing Services are unavailable in your google account", Toast.LENGTH_SHORT).show()
                }
            }

        })

    }

    /**
     * Guarded by checkEnabled(). The error lambda shows the server error dialog. A non-empty
     * purchaserInfo.a() becomes a PurchaseRequest built the same way as for a purchase. An empty
     * list dismisses the loader and shows the no-active-purchase dialog.
     */
    override fun onRestoreClicked() {
        checkEnabled() ?: return
        MyApp.playSound(this, R.raw.pop_forward, 1.0f)

        LoadingDialogs.show(this)
        i.d(p.p_2.a(),
            { error -> showError(error) }
        ) { purchaserInfo ->
            if (purchaserInfo.a().isNotEmpty()) {
                // For example, an r of "12" gives 12, while a value with non-digit characters
                // throws NumberFormatException.
                val credits = Integer.parseInt(purchaserInfo.r)
                val cacheTm = purchaserInfo.a().first()
                processPurchaseResult(PurchaseRequest(credits, cacheTm))
                try {
                    LoadingDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {

                try {
                    LoadingDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showNoActivePurchase()
            }
        }
    }

    /**
     * Both branches pass the same extra arguments to t.Z and differ only in the target activity
     * class, chosen by sourceScreen.
     */
    override fun onBackClicked() {
        checkEnabled() ?: return
        if (sourceScreen == "FROM_MAPS") {
            t.Z(this, MapsActivity::class.java, true, null, 8, null)
        } else {
            t.Z(this, SettingsActivity::class.java, true, null, 8, null)

        }
    }


    /**
     * Arabic reads PRIVACY_URL_AR and every other language reads PRIVACY_URL_EN. The ?: replaces a
     * null from getString, so t.s0 always receives a String.
     */
    override fun onPrivacyClicked(v: View?) {
        checkEnabled() ?: return
        MyApp.playSound(this, R.raw.pop_forward, 1.0f)

        t.s0(this,
            if (MyApp.language == LanguageFile.AR) AppPreferences.preferences.getString(
                "PRIVACY_URL_AR", ""
            ) ?: ""
            else AppPreferences.preferences.getString("PRIVACY_URL_EN", "") ?: ""
        )
    }

    /**
     * Uses the same language rule as onPrivacyClicked, with the TERMS_URL keys.
     */
    override fun onTermsClicked(v: View?) {
        checkEnabled() ?: return
        MyApp.playSound(this, R.raw.pop_forward, 1.0f)

        t.s0(this,
            if (MyApp.language == LanguageFile.AR) AppPreferences.preferences.getString(
                "TERMS_URL_AR", ""
            ) ?: ""
            else AppPreferences.preferences.getString("TERMS_URL_EN", "") ?: ""
        )
    }

    /**
     * super.onBackPressed is not called, so system back follows onBackClicked, including its
     * checkEnabled guard and sourceScreen routing.
     */
    override fun onBackPressed() {
        onBackClicked()
    }
}
