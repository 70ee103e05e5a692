/*
 * Builds and drives the subscription purchase screen. It shows a shimmer placeholder until the
 * packages arrive, then fills a linear container with one card per package and auto-selects one
 * card after layout. The selected index and package are kept here and shared by the card click
 * handlers, resetOtherSelected and the start button, which passes the selected package to the
 * listener. When an offer is active, a countdown writes hh:mm:ss into a label and the colors
 * switch to the offer palette. destroyView cancels the timer and drops the binding, so any later
 * call that reads binding throws.
 */
package com.selmenia.alifbeekids.ui.payment.view

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentPaymentBinding
import com.selmenia.alifbeekids.databinding.ListItemPaymentPackageBinding
import com.selmenia.alifbeekids.databinding.ListItemPaymentPropertiesBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.payment.PaymentOfferTimer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.log10

class PaymentViewImpl(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val locale: LocaleEnum
) : BaseObservableMVCView<PaymentView.OnBtnClickedListener>(), PaymentView {

    /**
     * Assigned only in setOfferTimer; destroyView cancels it and clears it so no further ticks
     * reach a released binding.
     */
    private var timer: CountDownTimer? = null

    /**
     * -1 means no card is selected yet, and resetOtherSelected skips the reset in that case;
     * otherwise it is the child index in llPaymentPackages.
     */
    private var selectedPackageIndex = -1
    /**
     * selectPackage compares against this by equality, so clicking the card that is already
     * selected does nothing.
     */
    private var selectedPackage: PaymentModel.PackageBody? = null

    /**
     * Nullable backing field so destroyView can release the view hierarchy; the non-null getter
     * below throws once it is cleared.
     */
    private var _binding: FragmentPaymentBinding? = FragmentPaymentBinding.inflate(inflater, parent, false)
    private val binding: FragmentPaymentBinding
        get() = _binding!!
    /**
     * Pixel sizes read in init for the card margin animations. If they resolve to 8, 16 and 24 px,
     * a selected card animates from 24 to 16 and a deselected card from 16 back to 24.
     */
    var smallMargin = 0
    var midMargin = 0
    var bigMargin = 0

    init {
        _binding?.let {
            rootView = it.root
            // The loader is shown from construction until handlePackagesViews calls stopShimmer.
            startShimmer()
            binding.toolbar.setBackListener { getListener()?.onBackClicked() }
            // This view is the click listener for all four views, and onClick dispatches on the
            // view id.
            binding.btnPaymentStart.setOnClickListener(this)
            binding.tvRestorePurchase.setOnClickListener(this)
            binding.tvTermsService.setOnClickListener(this)
            binding.tvPrivacy.setOnClickListener(this)

            smallMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_8)
            midMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_16)
            bigMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_24)
        }
    }

    override fun destroyView() {
        timer?.let {
            timer?.cancel()
            timer = null
        }
        _binding = null
    }

    override fun setOfferLayout(offerSec: Long) {
        // Starts from the no-offer visibility every time, so a later call with offerSec 0 brings
        // the crown back and hides the timer.
        binding.llOfferTimer.visibility = View.GONE
        binding.ivPremiumCrown.visibility = View.VISIBLE
        binding.btnPaymentStart.setBtnColor(3)

        // default colors (without offer)
        var mainColor = ContextCompat.getColor(context, R.color.greyLight)
        var mainBgColor = ContextCompat.getColor(context, R.color.blueMedium)
        // Holds a resource id, not a resolved color like the other three values, and is passed to
        // setTextAttrs in that form.
        var btnTextColor = R.color.white
        var textColor = ContextCompat.getColor(context, R.color.white)

        // Both branches notify the listener; without an offer it is asked for the default style.
        // Only the colors, timer and crown differ.
        if (offerSec > 0) {
            getListener()?.changeToOfferStyle()

            // offer colors
            mainBgColor = ContextCompat.getColor(context, R.color.yellow)
            textColor = ContextCompat.getColor(context, R.color.violet)
            mainColor = ContextCompat.getColor(context, R.color.violet)

            binding.llOfferTimer.visibility = View.VISIBLE
            binding.ivPremiumCrown.visibility = View.GONE
            binding.btnPaymentStart.setBtnColor(4)
        } else {
            getListener()?.changeToOfferStyle(true)
            btnTextColor = R.color.violet
        }

        binding.toolbar.updateToolbarBgColor(mainBgColor)
        binding.clContent.setBackgroundColor(mainBgColor)
        binding.toolbar.updateToolbarTextColor(textColor)
        binding.tvPaymentTitle.setTextColor(textColor)
        binding.tvRestorePurchase.setTextColor(textColor)
        binding.tvTermsService.setTextColor(textColor)
        binding.tvPrivacy.setTextColor(textColor)
        binding.tvPaymentDesc.setTextColor(textColor)
        binding.btnPaymentStart.setTextAttrs(textColor = btnTextColor)
        binding.view7.setBackgroundColor(mainColor)
    }

    /**
     * offerSec is treated as an absolute epoch time in seconds: if it is now + 3600, the countdown
     * starts at 3600 s. Any positive value starts a timer.
     */
    override fun handlePackagesViews(packages: List<PaymentModel.PackageBody>, preSelectedIndex: Int, offerSec: Long) {
        if (offerSec > 0) {
            setOfferTimer(offerSec - (Calendar.getInstance().timeInMillis / 1000))
        }

        // Ends up as the last mostPopular package, or 0 when none is marked; a valid
        // preSelectedIndex overrides both.
        var mostPopularIndex = 0

        // Clears earlier cards so that calling this again does not duplicate them.
        binding.llPaymentPackages.removeAllViews()
        packages.onEachIndexed { index, packageBody ->
            val itemBinding = ListItemPaymentPackageBinding.inflate(inflater, parent, false)

            val periodNumber: String
            var periodString: String

            // A period of 1 reads "1 month", others use the plural string. For the Arabic locale,
            // periods over 10 (for example 12) use the singular string instead.
            if (packageBody.periodInMonth == 1) {
                periodNumber = "1"
                periodString = context.resources.getString(R.string.month)
            } else {
                periodNumber = packageBody.periodInMonth.toString()
                periodString = context.resources.getString(R.string.months)
                if (locale == LocaleEnum.AR && packageBody.periodInMonth > 10) {
                    periodString = context.resources.getString(R.string.month)
                }
            }

            itemBinding.tvPeriod.text = "$periodNumber $periodString"
            itemBinding.tvPeriodPrice.text = "${packageBody.symbol ?: ""} ${packageBody.pricePerUnit}/" + context.resources.getString(R.string.month)
            // The per-month price is hidden for one-month packages, where it would repeat the
            // total.
            if (periodNumber == "1") {
                itemBinding.tvPeriodPrice.visibility = View.GONE
            }

            if (packageBody.mostPopular) {
                mostPopularIndex = index
                itemBinding.tvBestValue.visibility = View.VISIBLE
            } else {
                itemBinding.tvBestValue.visibility = View.GONE
            }

            // Accepted only within 0..size-1; out-of-range values leave the most-popular choice in
            // place.
            if (preSelectedIndex > -1 && preSelectedIndex <= packages.size - 1) {
                mostPopularIndex = preSelectedIndex
            }

            // A null totalPrice is shown as 0.0.
            itemBinding.tvTotalPrice.text = "${packageBody.symbol ?: ""}${packageBody.totalPrice ?: 0.0}"
            // Fills "{0}" with just the period word for one month, or the number plus the word
            // (for example "12 months"), lowercased with Locale.ROOT.
            itemBinding.tvTotalPeriod.text = context.resources.getString(R.string.every_month).replace(
                "{0}",
                "${if (periodNumber == "1") "" else "$periodNumber "}${periodString.lowercase(Locale.ROOT)}"
            )

            // Package Description
            packageBody.description?.let { desc ->
                if (desc.packageDiscount?.isNotEmpty() == true) {
                    itemBinding.tvSaveExtra.visibility = View.VISIBLE
                    itemBinding.tvSaveExtra.text = context.resources.getString(R.string.save_extra)
                        .replace("{0}", "${desc.packageDiscount}")
                } else {
                    itemBinding.tvSaveExtra.visibility = View.GONE
                }
                // The struck-through old price appears only for a positive discount and is derived
                // from totalPrice by calculateThePriceBeforeTheDiscount.
                if (desc.discountValue != null) {
                    if (desc.discountValue!! > 0) {
                        itemBinding.tvPeriodOldPrice.visibility = View.VISIBLE
                        itemBinding.tvPeriodOldPrice.paintFlags =
                            (itemBinding.tvPeriodOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

                        itemBinding.tvPeriodOldPrice.text = "${packageBody.symbol ?: ""} ${
                            calculateThePriceBeforeTheDiscount(packageBody.totalPrice ?: 0.0, desc.discountValue ?: 0)
                        }"
                    } else {
                        itemBinding.tvPeriodOldPrice.visibility = View.GONE
                    }
                } else {
                    itemBinding.tvPeriodOldPrice.visibility = View.GONE
                }
            }

            // The card and its radio button both end in selectPackage with the same arguments; the
            // radio button does this by forwarding its click to the card.
            itemBinding.root.setOnClickListener {
                selectPackage(it, packageBody, index, "$periodNumber $periodString")
            }
            itemBinding.rbSelector.setOnClickListener {
                itemBinding.root.performClick()
            }

            binding.llPaymentPackages.addView(itemBinding.root)
        }
        stopShimmer()

        // The auto-click waits for the first layout pass so the card has margin layout params to
        // animate. The listener then removes itself, so it runs once. With no packages getChildAt
        // returns null and nothing is clicked.
        binding.llPaymentPackages.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val child = binding.llPaymentPackages.getChildAt(mostPopularIndex)
                    child?.performClick()
                    binding.llPaymentPackages.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Does nothing when pkg equals the current selection. Otherwise it updates the button text,
     * resets the old card, records and reports the new index, then checks and highlights the card
     * and animates its margins.
     */
    override fun selectPackage(cardView: View, pkg: PaymentModel.PackageBody, index: Int, btnText: String) {
        if (pkg != selectedPackage) {
            binding.btnPaymentStart.setBtnText(context.resources.getString(R.string.sub_for_).replace("{0}", btnText))
            // Has to run before selectedPackageIndex is overwritten, because it locates the
            // previous card by that index.
            resetOtherSelected()

            selectedPackageIndex = index
            selectedPackage = pkg
            getListener()?.selectPackageIndex(index)
            // The card must come from the package item layout; if these ids are missing, the
            // non-null assertions throw.
            cardView.findViewById<RadioButton>(R.id.rbSelector)!!.isChecked = true
            cardView.findViewById<ConstraintLayout>(R.id.constraintLayout8)!!.background =
                ContextCompat.getDrawable(context, R.drawable.favorite_background_with_corner)

            val layoutParams = cardView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Runs linearly over 300 ms; at interpolatedTime 0.5 with margins of 24 and 8 px,
                // both side margins are 24 - 4 = 20. Setting layoutParams again triggers a
                // relayout on each frame.
                val animation: Animation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        val dpLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
                        dpLayoutParams.leftMargin = bigMargin - (smallMargin * interpolatedTime).toInt()
                        dpLayoutParams.rightMargin = bigMargin - (smallMargin * interpolatedTime).toInt()
                        cardView.layoutParams = dpLayoutParams
                    }
                }
                animation.duration = 300
                animation.interpolator = LinearInterpolator()
                cardView.startAnimation(animation)
            }
        }
    }

    /**
     * Returns early when no cards exist. Otherwise it casts the child at selectedPackageIndex to
     * ViewGroup and restores its unselected look.
     */
    override fun resetOtherSelected() {
        if (binding.llPaymentPackages.childCount <= 0) return

        if (selectedPackageIndex >= 0) {
            val cardView = binding.llPaymentPackages.getChildAt(selectedPackageIndex) as ViewGroup
            cardView.findViewById<RadioButton>(R.id.rbSelector)!!.isChecked = false
            cardView.findViewById<ConstraintLayout>(R.id.constraintLayout8)!!.background =
                ContextCompat.getDrawable(context, R.drawable.white_background_with_corner)

            val layoutParams = cardView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val animation: Animation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        val dpLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
                        // The mirror of the selection animation: margins grow from midMargin to
                        // midMargin + smallMargin.
                        dpLayoutParams.leftMargin = midMargin + (smallMargin * interpolatedTime).toInt()
                        dpLayoutParams.rightMargin = midMargin + (smallMargin * interpolatedTime).toInt()
                        cardView.layoutParams = dpLayoutParams
                    }
                }
                animation.duration = 300
                animation.interpolator = LinearInterpolator()
                cardView.startAnimation(animation)
            }
        }
    }

    /**
     * The first feature becomes the screen title and the rest become property rows. A null or
     * empty list leaves the current title and rows untouched. With an active offer, rows get
     * violet text and a dark circle icon.
     */
    override fun setPackageDesc(packagesDesc: PaymentModel.PackagesDesc, offerSec: Long) {
        packagesDesc.packageFeatures?.let { packageFeatures ->
            if (packageFeatures.isEmpty()) return@let
            binding.llPaymentProperties.removeAllViews()

            packageFeatures.onEachIndexed { index, feature ->
                if (index == 0) {
                    binding.tvPaymentTitle.text = feature
                } else {
                    val itemBinding = ListItemPaymentPropertiesBinding.inflate(inflater, parent, false)
                    itemBinding.tvLoggedAs.text = feature
                    if (offerSec > 0) {
                        itemBinding.tvLoggedAs.setTextColor(ContextCompat.getColor(context, R.color.violet))
                        itemBinding.tvLoggedAs.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.circle_dark,
                            0,
                            0,
                            0
                        )
                    }

                    binding.llPaymentProperties.addView(itemBinding.root)
                }
            }
        }
    }

    /**
     * The format pattern is totalPrice's digits replaced by '#'; the old price is 100 * total /
     * (100 - discount). Example: 9.99 at 30 gives pattern "#.##" and 14.2714…, formatted as
     * "14.27".
     */
    override fun calculateThePriceBeforeTheDiscount(totalPrice: Double, discountValue: Int): StringBuilder {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        val pattern = totalPrice.toString().replace("[0-9]".toRegex(), "#")
        val formatter = DecimalFormat(pattern, symbols)
        val beforePrice = formatter.format(((100F * totalPrice) / (100 - discountValue)).toDouble())

        val builder = StringBuilder(beforePrice)

        // Works from Double's string form, so a value such as 10.0 splits into ["10", "0"].
        val priceSplit = totalPrice.toString().split("\\.".toRegex()).toTypedArray()

        if (priceSplit.size > 1) {
            val splitBuilder = builder.toString().split("\\.".toRegex()).toTypedArray()

            // append a decimal part when the formatted old price has none
            if (splitBuilder.size == 1)
                builder.append("\\.".replace("\\\\".toRegex(), "") + "0")

            var result = builder.toString().split("\\.".toRegex()).toTypedArray()
            if (result.size == 2) {
                // Pads with zeros until the old price has at least as many decimal digits as
                // totalPrice's string form.
                while (result[1].length < priceSplit[1].length) {
                    builder.append("0")

                    result = builder.toString().split("\\.".toRegex()).toTypedArray()
                }
            }
        }

        return builder
    }

    override fun setOfferTimer(timeInSeconds: Long) {
        // Converts seconds to milliseconds and ticks once per second, with each tick handed to
        // updateTimer as separate hours, minutes and seconds.
        timer = object : PaymentOfferTimer(timeInSeconds * 1000, 1000) {
            override fun onTick(seconds: Long, minutes: Long, hours: Long) {
                updateTimer(seconds, minutes, hours)
            }
        }
        timer?.start()
    }

    override fun updateTimer(seconds: Long, minutes: Long, hours: Long) {
        // The digit count comes from log10 + 1. For 5 it is 1, giving "05"; for 12 it is 2, giving
        // "12". For 0, log10 is negative infinity, so the count is not 1 and the zero branch gives
        // "00". For example, 1 h 5 m 0 s shows "01:05:00".
        val logHourNumber = (log10(hours.toDouble()) + 1).toInt()
        binding.tvOfferTimer.text = if (logHourNumber == 1) "0$hours:" else if (hours == 0L) "00:" else "$hours:"

        val logMinNumber = (log10(minutes.toDouble()) + 1).toInt()
        binding.tvOfferTimer.append(if (logMinNumber == 1) "0$minutes:" else if (minutes == 0L) "00:" else "$minutes:")

        val logSecNumber = (log10(seconds.toDouble()) + 1).toInt()
        binding.tvOfferTimer.append(if (logSecNumber == 1) "0$seconds" else if (seconds == 0L) "00" else "$seconds")
    }

    /**
     * Shows the loader and hides the content; stopShimmer below does the reverse once the cards
     * are built.
     */
    override fun startShimmer() {
        binding.svLoader.visibility = View.VISIBLE
        binding.svContent.visibility = View.GONE
        binding.shimmerViewContainer.startShimmer()
    }

    override fun stopShimmer() {
        binding.svLoader.visibility = View.GONE
        binding.svContent.visibility = View.VISIBLE
        binding.shimmerViewContainer.stopShimmer()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPaymentStart -> {
                // A tap on the start button before any package is selected is ignored.
                selectedPackage?.let { getListener()?.onSubClicked(it, selectedPackageIndex) }
            }
            R.id.tvRestorePurchase -> {
                getListener()?.onRestoreClicked()
            }
            R.id.tvTermsService -> {
                getListener()?.onTermsClicked()
            }
            R.id.tvPrivacy -> {
                getListener()?.onPrivacyClicked()
            }
        }
    }
}
