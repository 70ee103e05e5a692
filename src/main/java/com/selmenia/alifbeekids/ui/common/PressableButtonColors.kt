/*
 * Groups three Compose colours: a main colour, background colour and text colour.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.ui.graphics.Color

data class PressableButtonColors(
    val color: Color,
    val bgColor: Color,
    val textColor: Color,
)
