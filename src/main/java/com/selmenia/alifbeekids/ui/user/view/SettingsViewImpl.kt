/*
 * Builds the settings screen and forwards its button taps to the registered listener. The
 * constructor does all the setup: it inflates the binding, decides which banners, buttons and
 * login text to show from the account type, sign-in type and admin flag, and starts an offer
 * countdown if a future deadline was passed in. The countdown is a PaymentOfferTimer held in a
 * field, whose ticks go through updateTimer to rewrite the timer text. destroyView cancels that
 * countdown and then drops the binding, so no method that touches the binding may be called after
 * it.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentSettingsBinding
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.models.common.SignInType
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.payment.PaymentOfferTimer
import java.util.Calendar
import kotlin.math.log10

class SettingsViewImpl(inflater: LayoutInflater, parent: ViewGroup?,
                       accountType: String = "trial",
                       userEmail: String = "", bannerText: String = "",
                       bannerOfferSec: Long = 0,
                       isAdmin: Boolean = false,
                       signInType: String = SignInType.EMAIL.value
):
    BaseObservableMVCView<SettingsView.OnBtnClickedListener>(), SettingsView {
    /**
     * Kept so destroyView can cancel the running countdown. It stays null when no offer deadline
     * lies in the future.
     */
    private var timer:CountDownTimer?=null

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws once destroyView has set the backing field to null.
     */
    private val binding: FragmentSettingsBinding get() = _binding!!

    init {
        _binding = FragmentSettingsBinding.inflate(inflater, parent, false)
        rootView = binding.root
        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        // bannerOfferSec is compared with the current epoch time in seconds, so it is read as an
        // absolute deadline. For example, a deadline 3600 s from now gives a one-hour countdown. A
        // deadline of 0 means no offer, and a past deadline gives a remaining time of zero or
        // less; both cases hide the timer row.
        val calendar = Calendar.getInstance()
        val nowInSec = calendar.getTimeInMillis()/1000
        var remainingTime = 0L
        if (bannerOfferSec != 0L)
            remainingTime = bannerOfferSec - nowInSec
        if (remainingTime > 0) {
            binding.llBannerTimer.visibility = View.VISIBLE
            setOfferTimer(remainingTime)
        } else binding.llBannerTimer.visibility = View.INVISIBLE
        binding.btnTestActs.visibility = if (isAdmin) View.VISIBLE else View.GONE

        // This view is the single click listener for every button, and onClick tells them apart by
        // view id.
        val clickListener = this
        binding.btnTestActs.setOnClickListener(clickListener)

        val tvLoggedAsLp = binding.tvLoggedAs.layoutParams as ViewGroup.MarginLayoutParams

        // The comparison ignores case, and every value other than "premium" (including the default
        // "trial") gets the non-premium layout with the offer banner and its text.
        if (accountType.equals("premium",ignoreCase = true)){
            binding.btnManageSubs.visibility = View.VISIBLE
            binding.btnUnlimitedAccess.visibility = View.GONE
            binding.cvBanner.visibility = View.GONE
            binding.llPremiumBanner.visibility = View.VISIBLE
            tvLoggedAsLp.topMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_6)
            tvLoggedAsLp.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_62)
        } else {
            binding.btnManageSubs.visibility = View.GONE
            binding.btnUnlimitedAccess.visibility = View.VISIBLE
            binding.cvBanner.visibility = View.VISIBLE
            binding.llPremiumBanner.visibility = View.GONE
            tvLoggedAsLp.topMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_16)
            tvLoggedAsLp.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_16)
            binding.tvOfferBanner.text = bannerText
        }

        // Facebook and Google sign-ins hide the change-password button and show a fixed label.
        // Email shows the email in place of the "{0}" placeholder, or hides the label when the
        // email is empty.
        if (signInType == SignInType.FACEBOOK.value){
            binding.btnChangePwd.visibility = View.GONE
            binding.tvLoggedAs.text = context.resources.getString(R.string.logged_facebook)
        } else if (signInType == SignInType.GOOGLE.value){
            binding.btnChangePwd.visibility = View.GONE
            binding.tvLoggedAs.text = context.resources.getString(R.string.logged_gmail)
        } else if (signInType == SignInType.EMAIL.value){
            binding.btnChangePwd.visibility = View.VISIBLE
            if (userEmail.length > 0){
                var loggedStr = context.resources.getString(R.string.logged)
                binding.tvLoggedAs.text = loggedStr.replace("{0}",userEmail)
            } else binding.tvLoggedAs.visibility = View.GONE
        } else {
            if (userEmail.length > 0){
                var loggedStr = context.resources.getString(R.string.logged)
                binding.tvLoggedAs.text = loggedStr.replace("{0}",userEmail)
            } else binding.tvLoggedAs.visibility = View.GONE
        }
        binding.btnGetPremium.setOnClickListener(clickListener)
        binding.btnManageSubs.setOnClickListener(clickListener)
        binding.btnUnlimitedAccess.setOnClickListener(clickListener)
        binding.btnManageChildren.setOnClickListener(clickListener)
        binding.btnSelectChild.setOnClickListener(clickListener)
        binding.btnManageDownloads.setOnClickListener(clickListener)
        binding.btnChangeLang.setOnClickListener(clickListener)
        binding.btnChangePwd.setOnClickListener(clickListener)
        binding.btnRateUs.setOnClickListener(clickListener)
        binding.btnGetPremiumFree.setOnClickListener(clickListener)
        binding.btnMoreApps.setOnClickListener(clickListener)
        binding.btnHelp.setOnClickListener(clickListener)
        binding.btnSignOut.setOnClickListener(clickListener)

        val versionStr = context.resources.getString(R.string.app_version)
        binding.tvAppVersion.text = versionStr.replace("{0}","2.0.2")
        val copyRightsStr = context.resources.getString(R.string.app_copy_rights)
        binding.tvAppCopyRights.text = copyRightsStr.replace("{0}","2022")
    }

    override fun destroyView(){
        // The countdown is cancelled before the binding is cleared because each tick reaches the
        // binding through updateTimer, and the binding getter would throw once it is null.
        if (timer != null){
            timer!!.cancel()
            timer = null
        }
        _binding = null
    }

    override fun updateSelectedChildGender(genderStr: String) {
        // Any value other than Female gets avatar_01.
        binding.btnSelectChild.setBtnIcon(if(genderStr == GenderEnum.Female.stringValue)
                R.drawable.avatar_02
            else R.drawable.avatar_01)
    }

    override fun setOfferTimer(timeInSeconds: Long) {
        // PaymentOfferTimer is given milliseconds, so the seconds are scaled by 1000, with a tick
        // every 1000 ms. Its onTick hands over the remaining time already split into hours,
        // minutes and seconds.
        timer = object : PaymentOfferTimer(timeInSeconds*1000, 1000) {
            override fun onTick(seconds: Long, minutes: Long, hours: Long) {
                updateTimer(seconds, minutes, hours)
            }
        }
        timer!!.start()

    }

    /**
     * Each part is written as two digits when it is under 10. The digit count comes from log10(n)
     * + 1 truncated. For 5, this is 1.69 → 1, giving "05". For 12, it is 2.07 → 2, giving "12".
     * For 0, log10 gives negative infinity, which truncates to Int.MIN_VALUE rather than 1, so
     * zero falls to its own branch and becomes "00". For example, 1 h 5 min 0 s shows "01:05:00".
     */
    override fun updateTimer(seconds: Long, minutes: Long, hours: Long) {
        if (((log10(hours.toDouble()) + 1).toInt() == 1)){
            // The hours branch replaces the whole text, and the minutes and seconds branches then
            // append to it, so this step must come first on each tick.
            binding.tvOfferTimer.text = "0${hours}:"
        } else if ((hours == 0.toLong())){
            binding.tvOfferTimer.text = "00:"
        } else {
            binding.tvOfferTimer.text = "${hours}:"
        }
        if ((log10(minutes.toDouble()) + 1).toInt() == 1){
            binding.tvOfferTimer.append("0${minutes}:")
        } else if ((minutes == 0.toLong())){
            binding.tvOfferTimer.append("00:")
        } else {
            binding.tvOfferTimer.append("${minutes}:")
        }

        if ((log10(seconds.toDouble()) + 1).toInt() == 1){
            binding.tvOfferTimer.append("0${seconds}")
        } else if ((seconds == 0.toLong())){
            binding.tvOfferTimer.append("00")
        } else {
            binding.tvOfferTimer.append("${seconds}")
        }

    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing, and each call does
        // nothing when no listener is registered.
        when(v?.id){
            R.id.btnTestActs -> getListener()?.onTestActsClicked()
            R.id.btnGetPremium -> getListener()?.onBannerGetPremium()
            R.id.btnManageSubs -> getListener()?.onManageSubsClicked()
            R.id.btnUnlimitedAccess -> getListener()?.onGetUnlimitedAccessClicked()
            R.id.btnSelectChild -> getListener()?.onSelectChildClicked()
            R.id.btnManageChildren -> getListener()?.onManageChildrenClicked()
            R.id.btnManageDownloads -> getListener()?.onManageDownloadClicked()
            R.id.btnChangeLang -> getListener()?.onChangeLangClicked()
            R.id.btnChangePwd -> getListener()?.onChangePwdClicked()
            R.id.btnRateUs -> getListener()?.onRateUsClicked()
            R.id.btnGetPremiumFree -> getListener()?.onGetFreePremiumClicked()
            R.id.btnMoreApps -> getListener()?.onMoreByAlifBeeClicked()
            R.id.btnHelp -> getListener()?.onHelpClicked()
            R.id.btnSignOut -> getListener()?.onSignOutClicked()
        }
    }

}
