/*
 * Hosts the terms destination in the same way as the privacy route. The shared
 * TermsAndPrivacyViewModel type supplies the state, and the "termsScreen" name is sent when the
 * destination is shown.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selmenia.alifbeekids.ui.screens.settings.payment.TermsScreen
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyViewModel
import com.selmenia.alifbeekids.ui.utils.ignoredSystemBarsPadding

class TermsRoute(
    private val contentPadding: PaddingValues,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The instance belongs to this back stack entry, so it is separate from the one used by
        // the privacy route.
        val viewModel: TermsAndPrivacyViewModel = hiltViewModel()

        // Keyed on Unit, so recomposition does not send the screen name again.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.sendFirebaseScreenNames("termsScreen")
        })

        // The state is read through collectAsState, so updates to uiState recompose TermsScreen.
        // The back callback is produced by calling popBackStackOrFinishAct().
        TermsScreen(
            ignoredSystemBarsPadding(contentPadding),
            viewModel.uiState.collectAsState().value,
            onBack = navController.popBackStackOrFinishAct()
        )
    }
}
