/*
 * Builds the manage-subscription screen through view binding, all inside init. The plan title is
 * filled from the stored "PERIOD" count and the renewal line from the stored "EXPIRY_DATE" text.
 * The toolbar back action and the cancel button forward to the listener. destroyView clears the
 * binding, so binding must not be read afterward.
 */
package com.selmenia.alifbeekids.ui.payment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentManageSubscriptionBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import java.text.SimpleDateFormat
import java.util.Locale

class ManageSubscribeViewImpl(
    inflater: LayoutInflater, parent: ViewGroup?, locale: LocaleEnum
) : BaseObservableMVCView<ManageSubscribeView.OnBtnClickedListener>(),
    ManageSubscribeView {

    private var _binding: FragmentManageSubscriptionBinding? = null

    /**
     * Throws a NullPointerException once destroyView has set the backing field to null.
     */
    private val binding get() = _binding!!


    init {

        _binding = FragmentManageSubscriptionBinding.inflate(inflater, parent, false)

        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        // The count defaults to 1 when nothing is stored.
        val duration = SharedPref.getValue("PERIOD", 1)
        var durationUnit = ""
        // For example, 1 gives "1" with R.string.month, 12 in Arabic gives "12" with
        // R.string.month, and 3 gives "3" with R.string.months.
        val durationStr: String = if (duration == 1) {
            durationUnit = context.resources.getString(R.string.month)
            "1"
        } else if (locale == LocaleEnum.AR && duration > 10) {
            durationUnit = context.resources.getString(R.string.month)
            "$duration"
        } else {
            durationUnit = context.resources.getString(R.string.months)
            "$duration"
        }

        // Turkish always uses R.string.monthly, whatever the count.
        if(locale == LocaleEnum.TR){
            durationUnit = context.resources.getString(R.string.monthly)
        }
        binding.tvPaymentTitle.text = context.getString(R.string.premium_subscription_plan_for_Month)
            .replace("{0}", "$durationStr $durationUnit")

        var expiryDateStr = SharedPref.getValue("EXPIRY_DATE", "")

        // A day/month/year value is rewritten as the month name in the device locale followed by
        // "dd,yyyy". If parsing fails, the exception is swallowed and the stored text is shown
        // unchanged.
        try {
            val inputDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val monthDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            val dayYearDateFormat = SimpleDateFormat("dd,yyyy", Locale.ENGLISH)
            val expiryDate = inputDateFormat.parse(expiryDateStr)

            if (expiryDate != null) {
                val month = monthDateFormat.format(expiryDate)
                val dayYear = dayYearDateFormat.format(expiryDate)

                expiryDateStr = "$month $dayYear"
            }

        } catch (exp: Exception) {
        }

        binding.tvPaymentRenews.text = context.getString(R.string.renews_on)
            .replace("{date}", expiryDateStr)

        // Only the cancel button is routed through onClick; the back action uses the toolbar
        // lambda above.
        binding.btnCancelSubscription.setOnClickListener(this)
    }

    override fun destroyView() {
        _binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancelSubscription -> {
                getListener()?.onCancelSubClicked()
            }
        }
    }

}
