/*
 * Builds the report-settings destination from a Hilt-provided ReportViewModel and the typed
 * Route.ReportSettings arguments. It reads the contact/country pair and the UI state from the view
 * model's state flows and passes them to ReportSettingsScreen with the effect flow and an event
 * callback. It also passes a navigation callback that opens the syllabus.
 */
package com.selmenia.alifbeekids.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.reportSettings.ReportSettingsScreen
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportContract
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportViewModel

internal class ReportSettingsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<ReportViewModel>()
        val args = backEntry.toRoute<Route.ReportSettings>()
        val fromIntro = args.fromIntro
        val contactAndCountryState = viewModel.reportContact.collectAsState()

        // Keyed on Unit, so childReportReceiveEffect starts once when this destination enters
        // composition and is not restarted by recomposition.
        LaunchedEffect(key1 = Unit) {
            childReportReceiveEffect(viewModel)
        }
        val currentState = viewModel.uiState.collectAsState().value
        val currentEffect = viewModel.effect
        // Remembered per view model so recompositions hand the screen the same callback instance.
        val setEventCallback = remember(viewModel) {
            { event: ReportContract.Event -> viewModel.setEvent(event) }
        }
        // The pair's first element is the contact and its second is the country; both are re-read
        // whenever the flow emits.
        val contact =
            contactAndCountryState.value.first
        val country =
            contactAndCountryState.value.second
        // Rebuilt only when the controller or the decoded arguments change.
        val onSyllabusNavigation = remember(navController, args) {
            { navigateToSyllabus(navController, args) }
        }

        ReportSettingsScreen(
            state = currentState,
            effectFlow = currentEffect,
            onEventSent = setEventCallback,
            contact = contact,
            country = country,
            fromIntro = fromIntro,
            goSyllabusScreen = onSyllabusNavigation,
            onBackClicked= navController.popBackStackOrFinishAct()
        )
    }

    /**
     * Opens Syllabus and pops the back stack up to and including this settings entry. Back from
     * Syllabus therefore skips report settings and returns to whatever was below it.
     */
    private fun navigateToSyllabus(controller: NavHostController, settings: Route.ReportSettings) {
        controller.navigate(Route.Syllabus) {
            popUpTo(settings) {
                inclusive = true
            }
        }
    }

}
