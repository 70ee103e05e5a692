/*
 * Returned from a Compose DisposableEffect, it clears the keep-screen-on window flag when that
 * effect leaves composition.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

private class WindowFlagDisposable(
    private val window: Window
) : DisposableEffectResult {
    override fun dispose() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
