/*
 * Reports the edit-child-profile screen name once, then handles each effect the settings view
 * model emits.
 */
package com.selmenia.alifbeekids.ui.navigation

import androidx.navigation.NavHostController
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.flow.onEach

internal suspend fun collectEditChildProfileEffects(
    viewModel: SettingsViewModel,
    navController: NavHostController,
) {
    viewModel.sendFirebaseScreenNames("editChildProfileScreen")
    // Suspends while collecting; effects are acted on in onEach, and the terminal collector
    // discards them.
    viewModel.effect
        .onEach { effect ->
            handleSignOutEffect(effect, navController)
        }
        .collect(NoOpEffectCollector)
}
