/*
 * Supplies the argument-free navigation action from onboarding to the start screen; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.selmenia.alifbeekids.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class OnBoardingFragmentDirections private constructor() {
    companion object {
        fun actionOnBoardingFragmentToStartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionOnBoardingFragmentToStartFragment)
    }
}
