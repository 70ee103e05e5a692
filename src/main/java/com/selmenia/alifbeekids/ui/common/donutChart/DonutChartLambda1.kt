/*
 * Holds a composable that shows a DonutChart sized 300 dp with two fixed sections.
 */
package com.selmenia.alifbeekids.ui.common.donutChart

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The percentages 30 and 70 sum to 100, so percentageAsAngle gives 108 and 252 degrees, together a
 * full 360.
 */
@Suppress("ktlint:standard:function-naming")
val `lambda-1`: @Composable () -> Unit = {
    DonutChart(
        modifier = Modifier.size(300.dp),
        chartDataList =
            listOf(
                ChartData(Color(0xFF91F36A), 30),
                ChartData(Color(0xFF8ED3FF), 70),
            ),
    )
}
