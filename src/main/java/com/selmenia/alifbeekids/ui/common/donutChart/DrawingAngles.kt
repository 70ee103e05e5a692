/*
 * Holds one sector's start angle and, in end, its sweep in degrees.
 */
package com.selmenia.alifbeekids.ui.common.donutChart

internal data class DrawingAngles(
	val start: Float,
	val end: Float,
)
