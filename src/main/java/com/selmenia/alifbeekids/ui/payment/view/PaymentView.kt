/*
 * Contract between the payment screen's view and its controller. Listener callbacks report package
 * selection, subscribing with the chosen package and its index, back, privacy, terms, restore and
 * offer-style changes. View methods lay out packages and their descriptions, run the offer
 * countdown, build the price before discount, manage selection highlighting and shimmer, and
 * release the view.
 */
package com.selmenia.alifbeekids.ui.payment.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface PaymentView : ObservableMVCView<PaymentView.OnBtnClickedListener>,
    View.OnClickListener {

    interface OnBtnClickedListener {
        fun changeToOfferStyle(isReset: Boolean=false)
        fun selectPackageIndex(pkgIndex: Int)
        fun onBackClicked()
        fun onSubClicked(packageDetails: PaymentModel.PackageBody, selectedPackageIndex: Int)
        fun onPrivacyClicked()
        fun onTermsClicked()
        fun onRestoreClicked()
    }

    // Set layouts
    fun handlePackagesViews(packages: List<PaymentModel.PackageBody>, preSelectedIndex: Int, offerSec: Long)
    fun setPackageDesc(packagesDesc: PaymentModel.PackagesDesc, offerSec: Long)
    fun setOfferTimer(timeInSeconds: Long)
    fun setOfferLayout(offerSec: Long)
    fun calculateThePriceBeforeTheDiscount( totalPrice: Double, discountValue: Int ): StringBuilder
    fun resetOtherSelected()
    fun selectPackage(cardView: View, pkg: PaymentModel.PackageBody, index: Int, btnText: String)

    /**
     * The countdown arrives already split into parts, with seconds first in the parameter order.
     */
    fun updateTimer(seconds: Long, minutes: Long, hours: Long)
    fun destroyView()

    fun startShimmer()
    fun stopShimmer()
}
