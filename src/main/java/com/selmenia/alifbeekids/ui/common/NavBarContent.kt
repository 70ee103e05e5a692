/*
 * Draws a bottom navigation bar with one item for each entry in bottomBarRoutes, and marks an item
 * selected when its route matches bottomNavRoute. A tap goes through clickDelay. Only a tap on a
 * route other than the current one plays a sound, gives haptic feedback and calls
 * onNavItemNavigate. The highlight moves only once the caller passes the new route back in as
 * bottomNavRoute.
 */
package com.selmenia.alifbeekids.ui.common

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.route.BottomBarRoute
import com.selmenia.alifbeekids.ui.route.PortraitRoute
import com.selmenia.alifbeekids.ui.route.bottomBarRoutes
import com.selmenia.alifbeekids.utils.ClickDelay
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.audio.AudioHelper

@Composable
internal fun NavBarContent(
    bottomNavRoute: BottomBarRoute<PortraitRoute>?,
    clickDelay: ClickDelay,
    audioHelper: AudioHelper?,
    view: View,
    onNavItemNavigate: (BottomBarRoute<PortraitRoute>) -> Unit
) {
    // Only the top corners are rounded, and clip keeps item backgrounds inside that shape.
    NavigationBar(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        tonalElevation = 0.dp
    ) {
        bottomBarRoutes.forEach { route ->
            val selected = bottomNavRoute?.route == route.route
            NavigationBarItem(
                selected = selected,
                onClick = remember(clickDelay, bottomNavRoute, route, audioHelper, view, onNavItemNavigate) {
                    {
                        clickDelay.invoke {
                            // Only react when switching to a different route
                            if (bottomNavRoute?.route != route.route) {
                                // With a null audioHelper the sound is skipped, but haptics and
                                // navigation still run.
                                audioHelper?.playAudioFromResources(R.raw.pop_forward)
                                Utils.addHapticFeedback(view)
                                onNavItemNavigate(route)
                            }
                        }
                    }
                },
                icon = { NavItemIcon(selected, route) },
                colors = NavigationBarItemColors(
                    selectedIconColor = Color.Unspecified,
                    selectedTextColor = MaterialTheme.colorScheme.onSurface,
                    selectedIndicatorColor = Color.Unspecified,
                    unselectedIconColor = Color.Unspecified,
                    unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    disabledIconColor = Color.Unspecified,
                    disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
                ),
                alwaysShowLabel = false,
                modifier = Modifier.navigationBarsPadding()
            )
        }
    }
}

@Composable
private fun NavItemIcon(selected: Boolean, route: BottomBarRoute<PortraitRoute>) {
    // The selected and unselected states use two separate drawables, and route.name serves as the
    // accessibility description.
    Image(
        painter = painterResource(if (selected) route.selectedIconId else route.iconId),
        contentDescription = route.name
    )
}
