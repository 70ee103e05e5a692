/*
 * Hosts the app's Compose UI and ties together locale changes, navigation restore and
 * notification-driven entry. Before super.onCreate it installs the splash screen and edge-to-edge
 * bars. It then takes any navigation bundle left by an earlier instance in the shared
 * NavControllerState and restores it into a new NavHostController. When the LanguageUtils locale
 * differs from AppViewModel's locale, it saves the navigation state, sends UpdateLanguage and
 * restarts itself. A OneSignal screen action is read once and passed to AlifBeeKidsApp, whose UI
 * events go back to the view model.
 */
package com.selmenia.alifbeekids.ui.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.selmenia.alifbeekids.di.AppEntryPoints
import com.selmenia.alifbeekids.ui.AlifBeeKidsApp
import com.selmenia.alifbeekids.ui.common.NavControllerState
import com.selmenia.alifbeekids.ui.screens.main.viewmodel.AppContract
import com.selmenia.alifbeekids.ui.screens.main.viewmodel.AppViewModel
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.surfaceContainerLowestLight
import com.selmenia.alifbeekids.ui.theme.surfaceDark
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.selmenia.alifbeekids.utils.oneSignal.NotificationScreenAction
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val appViewModel by viewModels<AppViewModel>()

    private val languageUtils: LanguageUtils by lazy {
        EntryPointAccessors.fromApplication(
            applicationContext,
            AppEntryPoints::class.java
        ).languageUtils
    }

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    @Inject
    lateinit var navControllerState: NavControllerState

    private lateinit var navController: NavHostController

    override fun attachBaseContext(newBase: Context) {
        // Must run first: the lazy languageUtils lookup needs applicationContext, which is only
        // reachable once the base context is attached.
        super.attachBaseContext(newBase)
        languageUtils.setLocaleWithContextWrapper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.Transparent.toArgb(),
                darkScrim = Color.Transparent.toArgb()
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = surfaceContainerLowestLight.toArgb(),
                darkScrim = surfaceDark.copy(.30f).toArgb()
            )
        )
        super.onCreate(savedInstanceState)
        // Read before setContent; holds the bundle saved by a previous instance during a locale
        // restart, or null on an ordinary start.
        val navState = navControllerState.getStateWithClearCurrent()

        setContent {
            AlifBeeKidsTheme {
                val appState = appViewModel.uiState.collectAsStateWithLifecycle()
                navController = rememberNavController()
                // Keyed on the controller so the saved state is restored once for that controller,
                // not on every recomposition.
                remember(navController) { if (navState != null) navController.restoreState(navState) }

                val locale by languageUtils.localeState.collectAsState()

                // On a locale change, keep the navigation state and restart the activity
                LaunchedEffect(locale) {
                    // Only a mismatch restarts; navigation state is saved first so the next
                    // instance can pick it up in onCreate.
                    if (locale != appState.value.locale) {
                        navControllerState.setStateBundle(navController.saveState())
                        appViewModel.setEvent(AppContract.Event.UpdateLanguage(locale))
                        recreateSmoothly()
                    }
                }

                // Remembered so the action is fetched and cleared only once; only a
                // NotificationScreenAction yields a screen string, anything else gives null.
                val oneSignalAction = remember { getOneSignalAction() }
                AlifBeeKidsApp(
                    navController = navController,
                    oneSignalAction = oneSignalAction
                ) { action ->
                    appViewModel.setEvent(action)
                }
            }
        }
    }

    private fun getOneSignalAction(): String? {
        val action = analyticsUtils.oneSignal.notificationAction
        analyticsUtils.oneSignal.clearNotificationAction()
        return if (action is NotificationScreenAction) action.screenAction else null
    }

    /**
     * Starts a new MainActivity and finishes this one, so a fresh instance goes through
     * attachBaseContext and onCreate again.
     */
    private fun recreateSmoothly() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
