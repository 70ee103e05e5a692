/*
 * Navigates to the intro start route when a sign-out effect arrives and ignores every other
 * effect.
 */
package com.selmenia.alifbeekids.ui.navigation

import androidx.navigation.NavHostController
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract

internal fun handleSignOutEffect(
    effect: SettingsContract.Effect,
    navController: NavHostController,
) {
    if (effect == SettingsContract.Effect.SignOut) {
        navController.navigate(Route.Intro.Start) {
            // Pops Syllabus and everything above it off the back stack, so Back cannot return
            // there.
            popUpTo(Route.Syllabus) {
                inclusive = true
            }
        }
    }
}
