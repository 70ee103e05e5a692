/*
 * Reports the onboarding screen name through IntroViewModel's Firebase screen-name call.
 */
package com.selmenia.alifbeekids.ui

import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel

suspend fun sendOnBoardingScreenName(viewModel: IntroViewModel){
    viewModel.sendFirebaseScreenNames("onBoardingScreen")
}
