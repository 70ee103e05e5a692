/*
 * Switches the activity's system bars between two modes through the window insets controller. One
 * mode hides them with swipe-revealed transient bars, and the other shows them with show-by-touch.
 * Each method does nothing when the controller already reports its target behavior.
 */
package com.selmenia.alifbeekids.ui.utils

import android.content.Context
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemBarsBehaviorHelper {

    fun applySwipeBehavior(context: Context, view: View) {
        val window = context.getActivity().window
        val controller = WindowCompat.getInsetsController(window, view)
        // The check is on behavior rather than visibility, so bars are hidden only when switching
        // modes. A repeated call leaves visibility unchanged.
        if (controller.systemBarsBehavior != WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun applyNonSwipeBehavior(context: Context, view: View) {
        val window = context.getActivity().window
        val controller = WindowCompat.getInsetsController(window, view)
        // The bars are shown only on a switch from another behavior, mirroring applySwipeBehavior.
        if (controller.systemBarsBehavior != WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH) {
            controller.show(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
        }
    }

}
