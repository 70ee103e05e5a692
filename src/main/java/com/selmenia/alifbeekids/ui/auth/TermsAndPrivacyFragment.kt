/*
 * Shows either the privacy policy or the terms of service, chosen by the boolean "isPrivacy"
 * argument read in onCreate. That flag then picks the URL from the view model, the title string
 * passed to TermsAndPrivacyViewImpl and the screen name sent for analytics. Toolbar back goes
 * through the base class's onToolbarBackClicked, while system back is handled by a callback
 * registered against this fragment.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.auth.view.TermsAndPrivacyView
import com.selmenia.alifbeekids.ui.auth.view.TermsAndPrivacyViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.TermsAndPrivacyViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment

class TermsAndPrivacyFragment : BaseFragment(), TermsAndPrivacyView.OnBtnClickedListener {

  private var isPrivacy = false

  private val mViewModel: TermsAndPrivacyViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing bundle or key leaves the terms page selected.
    arguments?.let {
      isPrivacy = it.getBoolean("isPrivacy", false)
    }

    // The callback disables itself before calling the activity's onBackPressed, so that call goes
    // to the next handler instead of re-entering this one; it acts at most once.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      if (isEnabled) {
        isEnabled = false
        activity?.onBackPressed()
      }
    }
  }

  private lateinit var mView: TermsAndPrivacyView

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mView = TermsAndPrivacyViewImpl(
      inflater, container,
      if (isPrivacy) mViewModel.privacyUrl else mViewModel.termsUrl,
      if (isPrivacy) context?.getString(R.string.privacy_policy).toString() else context?.getString(R.string.terms_of_service).toString()
    )
    mView.setListener(this)
    return mView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    sendFirebaseScreenNames(if (isPrivacy) "privacyScreen" else "termsScreen")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mView.destroyView()
  }

  override fun onBackClicked() = onToolbarBackClicked()

  fun onBackPressed() {
    findNavController().navigateUp()
  }
}
