/*
 * Hides the bar when there is no tab route. Otherwise it passes the route, a remembered click
 * delay, an audio helper, the current Android view and onNavigate to NavBarContent.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import com.selmenia.alifbeekids.ui.route.BottomBarRoute
import com.selmenia.alifbeekids.ui.route.PortraitRoute
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

/**
 * The bottom bar shows only on the tab screens: a null route (any other screen) hides it.
 */
@Composable
fun AppBottomNavBar(
    currentRoute: BottomBarRoute<PortraitRoute>?,
    onNavigate: (BottomBarRoute<PortraitRoute>) -> Unit
) {
    // Because this return comes before rememberClickDelay and rememberAudioHelper, those
    // remembered objects are dropped while the bar is hidden and created again when it shows.
    if (currentRoute == null) return
    NavBarContent(currentRoute, rememberClickDelay(), rememberAudioHelper(), LocalView.current, onNavigate)
}
