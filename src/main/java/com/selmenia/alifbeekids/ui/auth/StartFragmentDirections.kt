/*
 * Wraps the three actions leaving the start screen (sign-in, registration, onboarding) as
 * argument-free NavDirections; StartFragment navigates by the raw ids instead of calling these.
 */
package com.selmenia.alifbeekids.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selmenia.alifbeekids.R

class StartFragmentDirections private constructor() {
  companion object {
    fun actionStartFragmentToSignInFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionStartFragmentToSignInFragment)
    fun actionStartFragmentToRegisterFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionStartFragmentToRegisterFragment)
    fun actionStartFragmentToOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionStartFragmentToOnBoardingFragment)
  }
}
