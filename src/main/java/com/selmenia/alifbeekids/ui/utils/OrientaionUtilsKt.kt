/*
 * Applies the screen orientation and system-bar behavior a route calls for when its destination is
 * shown. The route's type selects portrait or sensor landscape, and SystemBarsBehaviorHelper
 * either shows the bars or hides them with swipe-to-reveal. The can* checks read the activity's
 * current requested orientation, so the orientation is reassigned only when it differs.
 */
package com.selmenia.alifbeekids.ui.utils

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import com.selmenia.alifbeekids.ui.route.LandscapeRoute
import com.selmenia.alifbeekids.ui.route.PortraitEdgeToEdgeRoute
import com.selmenia.alifbeekids.ui.route.PortraitRoute
import com.selmenia.alifbeekids.ui.route.Route

@Composable
fun RouteOrientation(destId: String, route: Route) {
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed by destId only. A different route under the same key does not reapply orientation
    // or bar behavior.
    LaunchedEffect(destId) {
        // The trailing also makes this when an expression, so it must cover every Route case for
        // the code to compile.
        when (route) {
            is PortraitRoute -> {
                // Portrait routes show the bars. Edge-to-edge portrait and landscape hide them
                // behind a swipe.
                if (context.canBePortrait()) context.getActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                SystemBarsBehaviorHelper.applyNonSwipeBehavior(context, view)
            }

            is LandscapeRoute -> {
                if (context.canBeLandscaped()) context.getActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                SystemBarsBehaviorHelper.applySwipeBehavior(context, view)
            }

            is PortraitEdgeToEdgeRoute -> {
                if (context.canBePortrait()) context.getActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                SystemBarsBehaviorHelper.applySwipeBehavior(context, view)
            }
        }.also {  }
    }
}

/**
 * False when the activity already requests sensor or fixed landscape, so neither is overwritten.
 */
fun Context.canBeLandscaped() =
    getActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && getActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
/**
 * Only fixed portrait counts as already portrait. Any other requested orientation is replaced with
 * SCREEN_ORIENTATION_PORTRAIT.
 */
fun Context.canBePortrait() =
    getActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
