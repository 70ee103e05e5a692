/*
 * Describes the shape of a spotlight cutout: per-corner rounded, plain rectangle or circle. Every
 * variant shares a mutable coordinates field, which is null until something sets it.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ComposeSpotlightTarget {
    var coordinates: LayoutCoordinates? = null
    data class Rounded(
        val topLeft: Dp = 0.dp,
        val topRight: Dp = 0.dp,
        val bottomRight: Dp = 0.dp,
        val bottomLeft: Dp = 0.dp,
    ) : ComposeSpotlightTarget()

    class Rectangle : ComposeSpotlightTarget()

    data class Circle(val radius: Dp) : ComposeSpotlightTarget()
}
