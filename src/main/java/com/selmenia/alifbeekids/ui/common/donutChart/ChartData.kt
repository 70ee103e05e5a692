package com.selmenia.alifbeekids.ui.common.donutChart

import androidx.compose.ui.graphics.Color

/**
 * Represents data for a chart
 * A color for the section and the percentage of the whole chart the section will occupy.
 * Will be used to generate the angle for each section
 */
data class ChartData(
    val color: Color,
    val percentage: Int,
) {
    /**
     * Converts the share of 100 into degrees of a full circle, so 30 becomes 108f and 70 becomes
     * 252f.
     */
    internal val percentageAsAngle: Float get() = (percentage * 360f) / 100
}
