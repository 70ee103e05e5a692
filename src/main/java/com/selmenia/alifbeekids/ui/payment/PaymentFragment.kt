/*
 * Shows the subscription packages and runs a purchase through PurchaseHelper and the
 * activity-scoped SettingsViewModel. onViewCreated registers the LiveData observers and connects
 * the billing client. On connection, the store product details and the server package list are
 * fetched, and both reach the view through observers. Tapping a package sets payed and
 * selectedPackage and asks the server to start a payment. The initPayment observer then launches
 * the billing flow, and onPurchasesUpdated hands the result to handlePurchase, whose
 * confirmPayment result shows a dialog that restarts the app at SplashActivity. Restore sends the
 * purchase found in purchase history.
 */
package com.selmenia.alifbeekids.ui.payment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentRestoreModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.modules.PurchaseHelper
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.CustomMsgDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.ui.payment.view.PaymentView
import com.selmenia.alifbeekids.ui.payment.view.PaymentViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.setConfirmPaymentData
import com.selmenia.alifbeekids.utils.setPackageAnalyticsBundle
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.Calendar

/**
 * The view reports clicks and package selection back here through
 * PaymentView.OnBtnClickedListener.
 */
class PaymentFragment : BaseFragment(), PaymentView.OnBtnClickedListener {

    /**
     * Created in onCreateView and used by every observer, so observers must not fire before the
     * view exists, which viewLifecycleOwner ensures.
     */
    private lateinit var mView: PaymentView
    /**
     * Shared with the host activity, so LiveData hands its latest value to the new observers each
     * time this view is recreated.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()

    // Purchase updates are only handled after a purchase was started from this screen
    var payed = false
    /**
     * Set in onSubClicked just before initializePayment; the initPayment observer reads it to
     * launch the billing flow, and while it is null no flow starts.
     */
    private var selectedPackage: PaymentModel.PackageBody? = null
    /**
     * Offer expiry in epoch seconds read from SharedPref; 0 means no offer. The googlePackages
     * observer uses whatever value is here when it runs.
     */
    private var offerSec: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mView = PaymentViewImpl(inflater, container, MyApp.locale)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        activity?.let {
            // Connecting starts the chain: onServiceConnected fetches SKU details and server
            // packages, and onServiceNotConnected shows the retry dialog.
            PurchaseHelper.setBillingClient(it, purchaseHelperListener)
        }
    }

    private fun observeViewModel() {
        mViewModel.paymentPackages.observe(viewLifecycleOwner, {
            // A null body shows the generic bottom error dialog with no-op callbacks.
            if (it.body != null) {
                it.body?.run {
                    this.description?.let {
                        // The offer expiry is loaded only when the response has a description;
                        // otherwise offerSec keeps its previous value, initially 0.
                        offerSec = SharedPref.getValue("OFFER_EXPIRE_SEC", 0L)
                        mView.setOfferLayout(offerSec)
                        mView.setPackageDesc(it, offerSec)
                    }
                    this.offerId?.let {
                        MyApp.setFirebaseEventBundle("PackageScreen", Bundle().apply {
                            putLong("OfferID", it)
                        })
                    }
                }

            } else ErrorObject.showBottomDialog(
                requireActivity(), {}, {})
        })

        mViewModel.googlePackages.observe(viewLifecycleOwner, {
            // A null or empty list is treated as a failure and shows the bottom error dialog.
            if (it.body?.isNotEmpty() == true) {
                val tempOfferSec = offerSec
                mView.handlePackagesViews(it.body!!, mViewModel.getSelectedPackage(), offerSec)
                if (tempOfferSec > 0L) {
                    // Example: offerSec 5000 and current time 4900 give remSeconds 100, so the
                    // offer screen name is sent; at 5000 or later remSeconds is 0 or less and
                    // packagesScreen is sent.
                    val currentTimeInSec = Calendar.getInstance().timeInMillis / 1000
                    val remSeconds = tempOfferSec - currentTimeInSec
                    if (remSeconds > 0) {
                        sendFirebaseScreenNames("packagesOfferScreen")
                    } else {
                        sendFirebaseScreenNames("packagesScreen")
                    }
                } else {
                    sendFirebaseScreenNames("packagesScreen")
                }
            } else ErrorObject.showBottomDialog(
                requireActivity(), {}, {})
        })

        mViewModel.initPayment.observe(viewLifecycleOwner, {
            if (it.body != null) {
                it.body?.run {
                    // The server transaction id is saved before the billing flow is launched.
                    SharedPref.setValue("TRANSACTION_ID", this.transactionId)
                    activity?.let { activity ->
                        selectedPackage?.run {
                            PurchaseHelper.launchBillingFLow(activity, this)
                        }
                    }
                    // Called after the launch attempt, even when no activity or package was
                    // available.
                    mViewModel.resetInit()
                }
            } else ErrorObject.showBottomDialog(
                requireActivity(), {}, {})
        })

        mViewModel.confirmPayment.observe(viewLifecycleOwner, {
            if (it.body != null) {
                // setConfirmPaymentData runs before the success dialog appears.
                setConfirmPaymentData()
                showSuccessPaymentMsg()
            } else {
                showError()
            }
        })

        mViewModel.restorePayment.observe(viewLifecycleOwner, {
            if (it.body != null) {
                setConfirmPaymentData()
                showRestoreSuccessMsg()
            } else {
                // Failure events are reported before the error dialog is shown.
                mViewModel.restorePayFailedEvents()
                showError()
            }
        })

    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onSubClicked(packageDetails: PaymentModel.PackageBody, selectedPackageIndex: Int) {
        // A null result from clickDelayed drops the click.
        clickDelayed() ?: return
        // Must be set before the payment starts; otherwise onPurchasesUpdated ignores the purchase
        // result.
        payed = true
        MyApp.setFirebaseEventBundle(
            "PackageButton",
            setPackageAnalyticsBundle(
                packageDetails.productId
            )
        )
        // When detached, neither selectedPackage nor the server call is touched.
        activity?.let {
            selectedPackage = packageDetails
            mViewModel.initializePayment(Utils.getUserToken(it), packageDetails.productId)
        }
    }

    override fun onRestoreClicked() {
        // Restore needs a stored purchase with at least one SKU; it sends the last SKU together
        // with that purchase's token.
        if (mViewModel.purchasedItem != null && mViewModel.purchasedItem?.skus?.isNotEmpty() == true) {
            // Guards the requireActivity call below, which would throw when detached.
            activity ?: return
            val token: String = Utils.getUserToken(requireActivity())
            val productId: String = mViewModel.purchasedItem!!.skus.last()
            val purchaseToken: String = mViewModel.purchasedItem!!.purchaseToken

            mViewModel.restorePayment(token, PaymentRestoreModel.Request(productId, purchaseToken))
        } else {
            showNoActivePurchase()
        }
    }

    override fun changeToOfferStyle(isReset: Boolean) {
        activity?.let {
            // A reset, or no stored offer, gives the blue bar with light icons; an active offer
            // gives the yellow bar with dark icons.
            if (isReset || !SharedPref.getValue("HAS_OFFER", false)) {
                it.window.statusBarColor = ContextCompat.getColor(it, R.color.blueMedium)
                ViewCompat.getWindowInsetsController(it.window.decorView)
                    ?.isAppearanceLightStatusBars = false
            } else {
                it.window.statusBarColor = ContextCompat.getColor(it, R.color.yellow)
                ViewCompat.getWindowInsetsController(it.window.decorView)
                    ?.isAppearanceLightStatusBars = true
            }
        }
    }

    override fun onPrivacyClicked() {
        clickDelayed() ?: return
        // The boolean argument tells the terms screen to show privacy (true) or terms (false).
        findNavController().navigate(
            PaymentFragmentDirections.actionPaymentFragmentToTermsAndPrivacy(
                true
            )
        )
    }

    override fun onTermsClicked() {
        clickDelayed() ?: return
        findNavController().navigate(
            PaymentFragmentDirections.actionPaymentFragmentToTermsAndPrivacy(
                false
            )
        )
    }

    override fun selectPackageIndex(pkgIndex: Int) {
        mViewModel.setSelectedPackage(pkgIndex)
    }

    override fun onDestroyView() {
        // Restores the default status bar so the offer colour does not carry over to the next
        // screen.
        changeToOfferStyle(true)
        super.onDestroyView()
        mView.destroyView()
    }

    private fun showError() {
        val activity = this.activity ?: return
        // Declared before assignment so the click listener can dismiss the dialog that contains
        // it.
        lateinit var dialog: CustomMsgDialog
        dialog =
            CustomMsgDialog.newInstance(
                activity.resources.getString(R.string.internal_server_error),
                activity.resources.getString(R.string.ok),
                R.drawable.ic_bottom_msg_f,
                listener = object : CustomMsgDialog.OnBtnClickListener {
                    override fun onConfirmClicked() {
                        dialog.dismiss()
                    }
                })
        // Not cancelable, so the user must press OK.
        dialog.isCancelable = false
        dialog.show(
            activity.supportFragmentManager,
            "error_dialog"
        )
    }

    private fun showSuccessPaymentMsg() {
        val activity = this.activity ?: return
        val dialog =
            CustomMsgDialog.newInstance(
                activity.resources.getString(R.string.success_payment_msg),
                activity.resources.getString(R.string.ok),
                R.drawable.ic_bottom_msg_m, listener = object :
                    CustomMsgDialog.OnBtnClickListener {
                    override fun onConfirmClicked() {
                        // Clears the back stack and restarts from SplashActivity so the app
                        // reloads after payment.
                        Utils.goToActivityWithClearStack(
                            activity,
                            SplashActivity::class.java
                        )
                    }
                })
        dialog.isCancelable = false
        dialog.show(
            activity.supportFragmentManager,
            "success_dialog"
        )
    }

    /**
     * The confirm button retries by dismissing and reconnecting the billing client with the same
     * listener.
     */
    internal fun showMsgGooglePlay() {
        val activity = this.activity ?: return

        lateinit var dialog: CustomMsgDialog
        dialog =
            CustomMsgDialog.newInstance(
                activity.resources.getString(R.string.problem_with_google_play),
                activity.resources.getString(R.string.try_again),
                R.drawable.ic_bottom_msg_m, true, listener = object :
                    CustomMsgDialog.OnBtnClickListener {
                    override fun onConfirmClicked() {
                        dialog.dismiss()
                        // Looks up the fragment's activity at click time instead of using the one
                        // captured when the dialog was built.
                        this@PaymentFragment.activity?.let {
                            PurchaseHelper.setBillingClient(it, purchaseHelperListener)
                        }
                    }
                })
        dialog.isCancelable = true
        dialog.show(
            activity.supportFragmentManager,
            "google_issue_dialog"
        )
    }

    private fun showNoActivePurchase() {
        val activity = this.activity ?: return

        lateinit var dialog: CustomMsgDialog
        dialog =
            CustomMsgDialog.newInstance(
                activity.resources.getString(R.string.no_active_purchase),
                activity.resources.getString(R.string.ok),
                R.drawable.ic_bottom_msg_f, listener = object :
                    CustomMsgDialog.OnBtnClickListener {
                    override fun onConfirmClicked() {
                        dialog.dismiss()
                    }
                })
        // Unlike the error and success dialogs, this one can be dismissed by back or outside
        // touch.
        dialog.isCancelable = true
        dialog.show(
            activity.supportFragmentManager,
            "no_restore_dialog"
        )
    }

    private fun showRestoreSuccessMsg() {
        val activity = this.activity ?: return
        // Like the payment success dialog, confirming restarts the app from SplashActivity.
        val dialog =
            CustomMsgDialog.newInstance(
                activity.resources.getString(R.string.an_active_purchase_was_found_and_restored),
                activity.resources.getString(R.string.ok),
                R.drawable.ic_bottom_msg_m, listener = object :
                    CustomMsgDialog.OnBtnClickListener {
                    override fun onConfirmClicked() {
                        Utils.goToActivityWithClearStack(
                            activity,
                            SplashActivity::class.java
                        )
                    }
                })
        dialog.isCancelable = false
        dialog.show(
            activity.supportFragmentManager,
            "no_restore_dialog"
        )
    }

    /**
     * Created with the fragment and registered on each setBillingClient call; it forwards billing
     * results into the view model.
     */
    private val purchaseHelperListener = object : PurchaseHelper.PurchaseHelperListener {
        override fun onServiceConnected(resultCode: Int) {
            Log.e(this@PaymentFragment::class.simpleName, "onServiceConnected:: $resultCode")
            // The package fetch is skipped when the fragment is detached.
            activity ?: return
            PurchaseHelper.getSkuDetails2()
            mViewModel.fetchPackages(Utils.getUserToken(requireActivity()))
        }

        override fun onServiceNotConnected(resultCode: Int) {
            Log.e(this@PaymentFragment::class.simpleName, "onServiceNotConnected:: $resultCode")
            // Failure events are recorded, and the user can retry from the Google Play dialog.
            mViewModel.packagesFailedEvents()
            showMsgGooglePlay()
        }

        override fun onSkuQueryResponse(skuDetails: List<SkuDetails>?) {
            Log.e(this@PaymentFragment::class.simpleName, "onSkuQueryResponse:: $skuDetails")
            // A null response is saved as an empty list, which the googlePackages observer treats
            // as an error.
            mViewModel.saveGooglePackages(skuDetails.orEmpty())
        }

        override fun onPurchaseHistoryHelperAsync(purchasedItem: Purchase?) {
            // Stored for onRestoreClicked, which needs a purchase with SKUs to restore.
            mViewModel.setUserPurchasedItem(purchasedItem)
        }

        override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
            if (payed) {
                // Cleared before the activity check, so an update that arrives while detached is
                // dropped. Later updates are ignored until the next onSubClicked.
                payed = false
                activity ?: return
                mViewModel.handlePurchase(
                    Utils.getUserToken(requireActivity()),
                    responseCode,
                    purchases
                )
            }
        }
    }
}
