/*
 * Navigation directions from the payment screen to the terms and privacy destination. The factory
 * returns NavDirections with a fixed action id and an arguments bundle that carries the isPrivacy
 * flag, which defaults to true.
 */
package com.selmenia.alifbeekids.ui.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class PaymentFragmentDirections private constructor() {
  private data class ActionPaymentFragmentToTermsAndPrivacy(
    val isPrivacy: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentFragment_to_termsAndPrivacy

    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putBoolean("isPrivacy", this.isPrivacy)
        return result
      }
  }

  companion object {
    fun actionPaymentFragmentToTermsAndPrivacy(isPrivacy: Boolean = true): NavDirections =
        ActionPaymentFragmentToTermsAndPrivacy(isPrivacy)
  }
}
