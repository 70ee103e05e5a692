/*
 * Holds one composable lambda that renders MediaContent as a non-audio item with a fixed image
 * path.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object MediaScreenSingletons {
    /**
     * Every callback, playerControl included, is an empty lambda, so interacting with the content
     * does nothing.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        MediaContent(url = "", imagePath = "https://www.google.com/#q=euripidis", isAudio = false, onFingerPointerDown = {

        }, onSizeCal = {}, onClick = {}, onImageUnload = {}, playerControl = {
        })
    }
}
