/*
 * Builds the register screen's navigation actions; the sign-in action carries no arguments, while
 * the terms action wraps a private data class that passes isPrivacy, defaulting to true, as a
 * destination argument.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class RegisterFragmentDirections private constructor() {
  private data class ActionRegisterFragmentToTermsAndPrivacy(
    val isPrivacy: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerFragment_to_termsAndPrivacy

    /**
     * A new Bundle is built on each read, storing isPrivacy under the key "isPrivacy", the name
     * the destination must read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isPrivacy", this.isPrivacy)
      return result
    }
  }

  companion object {
    fun actionRegisterFragmentToTermsAndPrivacy(isPrivacy: Boolean = true): NavDirections =
        ActionRegisterFragmentToTermsAndPrivacy(isPrivacy)

    fun actionRegisterFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_signInFragment)
  }
}
