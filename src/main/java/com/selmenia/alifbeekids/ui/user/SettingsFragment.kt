/*
 * Shows the settings screen and turns each click on it into a screen change, a link, an activity
 * launch or a sign-out request. The view is built once in onCreateView from a snapshot of
 * SharedPref values and the payment status, and this fragment registers itself as the view's click
 * listener. Login state, the pending-payment flag, the sign-out result and the selected child
 * gender live in an activity-scoped SettingsViewModel, so other fragments of the same activity can
 * change them. The observers started in onViewCreated write to mView, so they rely on onCreateView
 * having already assigned it.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.common.SignInType
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.games.TestGamesActivity
import com.selmenia.alifbeekids.ui.user.view.SettingsView
import com.selmenia.alifbeekids.ui.user.view.SettingsViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.getDeviceId
import com.selmenia.alifbeekids.utils.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SettingsFragment : BaseFragment(), SettingsView.OnBtnClickedListener {

    /**
     * Assigned in onCreateView and used by the observers and onDestroyView, so reading it before
     * onCreateView throws.
     */
    private lateinit var mView: SettingsView
    /**
     * Scoped to the activity, so a hasLoggedIn or goToPayment value set by another fragment is
     * seen here.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Seeds the gender from prefs, falling back to "m". The observer on selectedChildGender
        // pushes it into the view once observing starts.
        mViewModel.updateSelectedChildGender(
            SharedPref.getValue("SELECTED_CHILD_GENDER", "m")
        )
        // The view gets fixed values at creation: an empty email, an offer expiry of 0, a
        // non-admin user and email sign-in when nothing is stored. Later pref changes show only
        // after the view is rebuilt.
        mView = SettingsViewImpl(
            inflater,
            container,
            Utils.getUserPaymentStatus(),
            SharedPref.getValue("EMAIL", ""),
            SharedPref.getValue("DISCOUNT_MSG", ""),
            SharedPref.getValue("OFFER_EXPIRE_SEC", 0L),
            SharedPref.getValue("IS_ADMIN", false),
            SharedPref.getValue("SIGN_IN_TYPE", SignInType.EMAIL.value)
        )
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("settingsScreen")
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    private fun observeViewModel() {
        mViewModel.hasLoggedIn.observe(viewLifecycleOwner) {
            // A false or null value both count as logged out and open the login screen.
            if (it != true) {
                findNavController().navigate(R.id.action_settingsFragment_to_parentLoginFragment2)
            } else {
                if (mViewModel.goToPayment.value == true) {
                    // The flag is cleared before navigating, so a later redelivery of hasLoggedIn
                    // does not open payment a second time.
                    mViewModel.setGoToPayment(false)
                    findNavController().navigate(R.id.action_settingsFragment_to_paymentFragment)
                }
            }
        }

        mViewModel.signOutModel.observe(viewLifecycleOwner) {
            // A null body is treated as a failed sign-out.
            if (it.body != null) {
                // Firebase is signed out only after the server call returned a body. The back
                // stack is then cleared so the user restarts at SplashActivity.
                Firebase.auth.signOut()
                Utils.goToActivityWithClearStack(requireActivity(), SplashActivity::class.java)
            } else {
                // Retry the sign-out from the error dialog
                ErrorObject.showBottomDialog(requireActivity(), {
                    onSignOutClicked()
                }, { })
            }
        }

        mViewModel.selectedChildGender.observe(viewLifecycleOwner) {
            if (it != null) {
                mView.updateSelectedChildGender(it)
            }
        }
    }

    override fun onGetFreePremiumClicked() {

    }

    override fun onBackClicked() {
        // When clickDelayed() returns null, the click is dropped. The same guard is used by every
        // other handler except sign-out.
        clickDelayed() ?: return
        onToolbarBackClicked()
    }

    override fun onBannerGetPremium() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_paymentFragment)
    }

    override fun onGetUnlimitedAccessClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_paymentFragment)
    }

    override fun onManageChildrenClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_manageChildrenFragment)
    }

    override fun onManageDownloadClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_manageDownloadsFragment)
    }

    override fun onChangeLangClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_customDialog2)
    }

    override fun onChangePwdClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_changePwdFragment)
    }

    override fun onRateUsClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_customDialog)
    }

    override fun onMoreByAlifBeeClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_moreByUsFragment)
    }

    override fun onHelpClicked() {
        clickDelayed() ?: return
        // Arabic and Turkish have their own URL keys and every other locale uses the English one.
        // An unset key gives an empty URL.
        val url = when(MyApp.locale) {
            LocaleEnum.AR -> SharedPref.getValue("HELP_URL_AR", "")
            LocaleEnum.TR -> SharedPref.getValue("HELP_URL_TR", "")
            else -> SharedPref.getValue("HELP_URL_EN", "")
        }
        context?.let { Utils.openLink(it, url) }
    }

    override fun onSignOutClicked() {
        // There is no clickDelayed guard here, so the retry from the error dialog always reaches
        // the view model. With no attached activity, no request is sent.
        activity?.let {
            mViewModel.signOut(Utils.getUserToken(it), getDeviceId(it))
        }
    }

    override fun onManageSubsClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_manageSubFragment)
    }

    override fun onSelectChildClicked() {
        clickDelayed() ?: return
        findNavController().navigate(R.id.action_settingsFragment_to_customDialog3)
    }

    override fun onTestActsClicked() {
        clickDelayed() ?: return
        // Starts TestGamesActivity as a plain activity launch, not a navigation action, so the
        // back stack is not cleared.
        activity?.let { Utils.goToActivity(it, TestGamesActivity::class.java) }
    }
}
