/*
 * Declares the settings screen's view contract. The listener gets one callback per settings
 * action, such as sign-out, rate us, language change or password change. The view receives an
 * offer countdown, the selected child's gender and timer values.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface SettingsView : ObservableMVCView<SettingsView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener{
        fun onBackClicked()
        fun onBannerGetPremium()
        fun onSignOutClicked()
        fun onHelpClicked()
        fun onTestActsClicked()
        fun onManageChildrenClicked()
        fun onManageDownloadClicked()
        fun onManageSubsClicked()
        fun onRateUsClicked()
        fun onMoreByAlifBeeClicked()
        fun onGetFreePremiumClicked()
        fun onGetUnlimitedAccessClicked()
        fun onChangeLangClicked()
        fun onSelectChildClicked()
        fun onChangePwdClicked()



    }
    fun setOfferTimer(timeInSeconds: Long)
    fun updateSelectedChildGender(genderStr: String)
    /**
     * Takes the countdown already split into seconds, minutes and hours.
     */
    fun updateTimer( seconds: Long,
                             minutes: Long,
                             hours: Long)
    fun destroyView()


}
