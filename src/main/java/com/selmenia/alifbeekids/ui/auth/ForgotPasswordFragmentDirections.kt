/*
 * Provides the argument-free navigation action from the forgot-password screen to sign-in through
 * a static factory; the class itself cannot be instantiated.
 */
package com.selmenia.alifbeekids.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    public fun actionForgotPasswordFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_signInFragment)
  }
}
