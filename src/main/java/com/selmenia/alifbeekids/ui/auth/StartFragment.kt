/*
 * Drives the first screen, where a user picks sign-in, registration or a language change. The
 * fragment builds a StartViewImpl, registers itself as its button listener and turns each click
 * into a navigation call or a locale switch. The view model is scoped to the activity, so other
 * fragments using that same instance see the child fields cleared here. When the shared onboarding
 * flag reads false, the screen moves to onboarding at once.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.auth.view.StartView
import com.selmenia.alifbeekids.ui.auth.view.StartViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.utils.Utils

class StartFragment : BaseFragment(), StartView.OnBtnClickedListener {

  private lateinit var mView: StartView

  private val mViewModel: IntroViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mView = StartViewImpl(inflater, container)
    mView.setListener(this)
    return mView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    sendFirebaseScreenNames("mainScreen")

    // Each time this view is created, the shared child profile is blanked; if no child model is
    // set, these three lines do nothing.
    mViewModel.childModel.value?.ageGroup = ""
    mViewModel.childModel.value?.gender = ""
    mViewModel.childModel.value?.name = ""

    mViewModel.isOnBoardingSeen.observe(viewLifecycleOwner) {
      // Only an explicit false navigates; a null or true value keeps the start screen.
      if (it == false)
        findNavController().navigate(R.id.actionStartFragmentToOnBoardingFragment)
    }
  }

  override fun onLoginClicked() {
    context?.let { MyApp.playAudioFromResources(it, R.raw.pop_forward) }
    findNavController().navigate(R.id.actionStartFragmentToSignInFragment)
  }

  override fun onRegisterNowClicked() {
    findNavController().navigate(R.id.actionStartFragmentToRegisterFragment)
  }

  override fun onChangeLangClicked(newLocale: LocaleEnum) {
    // When clickDelayed returns null, the whole language change is dropped.
    clickDelayed() ?: return
    // The old and new locale values are logged before the new locale is stored, then
    // SplashActivity is opened through Utils with the stack cleared.
    sendFirebaseEventLanguageChange("mainScreen", MyApp.locale.value, newLocale.value)
    MyApp.locale = newLocale
    context?.let { Utils.goToActivityWithClearStack(it, SplashActivity::class.java) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mView.destroyView()
  }
}
