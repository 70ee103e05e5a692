/*
 * Wraps a navigation screen's content so that, before it draws, the typed Route is rebuilt from
 * the back stack entry's arguments and passed with the entry id to RouteOrientation. The wrapped
 * content then runs in the same AnimatedContentScope with the same entry.
 */
package com.selmenia.alifbeekids.ui

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.serializer

import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.utils.RouteOrientation

class SlideComposableWrapper(
    val content: @Composable (AnimatedContentScope.(entry: NavBackStackEntry) -> Unit)
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val backStackId = backStackEntry.id
        // An entry with no arguments is decoded from an empty Bundle rather than null.
        val args = backStackEntry.arguments ?: Bundle()
        val argMap = backStackEntry.destination.arguments.mapValues { it.value.type }
        // Rebuild the typed route from the entry's arguments
        val route = serializer<Route>().decodeArguments(args, argMap)
        RouteOrientation(backStackId, route)
        scope.content(backStackEntry)
    }
}
