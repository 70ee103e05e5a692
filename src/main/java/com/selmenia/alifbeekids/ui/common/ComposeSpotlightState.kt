/*
 * Holds the mutable settings of a spotlight hint. show and dismiss set isVisible first and only
 * then call the optional onStart or onEnd callback. Only title, message and isVisible are Compose
 * state, so changing the other fields does not by itself cause recomposition.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class ComposeSpotlightState {
    var targetType: ComposeSpotlightTarget? = null
    var title by mutableStateOf("")
    var message by mutableStateOf("")
    var messageGravity = SpotLightMessageGravity.Top
    var isVisible by mutableStateOf(false)
    var onStart: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null
    var whenClick: (() -> Unit)? = null
    var textColor: Color? = null
    var hintBgColor: Color? = null

    fun show() {
        isVisible = true
        onStart?.invoke()
    }

    fun onClicked() {
        whenClick?.invoke()
    }

    fun dismiss() {
        isVisible = false
        onEnd?.invoke()
    }
}
