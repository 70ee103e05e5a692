/*
 * Wraps the sign-in to forgot-password action id in a NavDirections that carries no arguments.
 */
package com.selmenia.alifbeekids.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selmenia.alifbeekids.R

class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToForgotPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionSignInFragmentToForgotPasswordFragment)
  }
}
