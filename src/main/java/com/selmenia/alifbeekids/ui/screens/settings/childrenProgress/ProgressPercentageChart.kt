/*
 * Draws a child's progress split as a legend column beside a donut chart, plus a loading
 * placeholder with the same layout. ProgressPercentageChart takes two integer percentages. It
 * shows each one through ChartLegend as a coloured swatch, a label and "N%" text, and hands the
 * same numbers and colours to DonutChart, so each swatch matches its slice.
 * ProgressPercentageChartShimmer repeats the Row, weight and spacing setup, with
 * ChartLegendShimmer bars and a circular block in place of real content. Both read colours from
 * composition locals and MaterialTheme, so they must be composed inside a theme, as the previews
 * do with AlifBeeKidsTheme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.donutChart.ChartData
import com.selmenia.alifbeekids.ui.common.donutChart.DonutChart
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

/**
 * Percentages are shown and passed on exactly as given; nothing here clamps them or checks that
 * they add up to 100.
 */
@Composable
fun ProgressPercentageChart(
    modifier: Modifier = Modifier,
    interactivePercent: Int,
    videosPercent: Int
) {
    // IntrinsicSize.Min sizes the Row to its children's minimum intrinsic height, which gives the
    // fillMaxHeight Box below a bounded height equal to the taller of the legend column and the
    // chart.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the chart box keep its own width while the legends take whatever remains
        // after it and the 8dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ChartLegend(
                label = stringResource(R.string.interactive_activities),
                percent = interactivePercent,
                color = LocalCustomColors.current.lightGrassGreen
            )

            ChartLegend(
                label = stringResource(R.string.videos),
                percent = videosPercent,
                color = LocalCustomColors.current.babyBlue
            )
        }

        // CenterEnd keeps the chart at the trailing edge and vertically centred when the legend
        // column is the taller child.
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Each ChartData repeats the colour of its legend swatch and keeps the legend order,
            // e.g. with 75 and 25 the green entry carries 75 and the blue one 25.
            DonutChart(
                modifier = Modifier,
                chartDataList = listOf(
                    ChartData(
                        color = LocalCustomColors.current.lightGrassGreen,
                        percentage = interactivePercent
                    ),
                    ChartData(
                        color = LocalCustomColors.current.babyBlue,
                        percentage = videosPercent
                    )
                )
            )
        }
    }
}

/**
 * Uses values that sum to 100 (75 + 25) so the preview shows a complete split.
 */
@Preview
@Composable
fun ProgressPercentageChartPreview() {
    AlifBeeKidsTheme {
        ProgressPercentageChart(
            interactivePercent = 75,
            videosPercent = 25
        )
    }
}

/**
 * Default colours are read from MaterialTheme where this is called, so they follow the active
 * colour scheme unless the caller overrides them.
 */
@Composable
fun ProgressPercentageChartShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Different fractions of the weighted column give the two placeholder bars unequal
            // lengths: 0.8 and 0.55 of the same width.
            ChartLegendShimmer(Modifier.fillMaxWidth(0.8f))

            ChartLegendShimmer(Modifier.fillMaxWidth(0.55f))
        }

        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(
                modifier = Modifier
                    // intrinsic size with a 145dp minimum for the shimmer circle
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .sizeIn(minWidth = 145.dp, minHeight = 145.dp)
                    .fillMaxSize()
                    .clip(CircleShape)
                    .shimmerEffect(baseColor, highlightColor)
            )
        }
    }
}

/**
 * Renders one legend entry: a colour swatch aligned to the top of a label-over-percentage column.
 */
@Composable
private fun ChartLegend(
    modifier: Modifier = Modifier,
    label: String,
    percent: Int,
    color: Color
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The swatch is a 16dp square with 4dp corners, and clip comes before background so the
        // fill takes the rounded shape.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall
            )

            // Formats the raw integer with a percent sign, e.g. 75 becomes "75%".
            Text(
                text = "$percent%",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
private fun ChartLegendShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    // Clipping comes before shimmerEffect, so the shimmer is drawn inside the 12dp rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .shimmerEffect(baseColor, highlightColor),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // These texts use the same two typography styles as ChartLegend, so the placeholder's
        // height follows the real legend's label and percentage lines.
        Text(
            text = "",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )

        Text(
            text = "",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Renders the placeholder on its own with its default theme colours.
 */
@Preview
@Composable
fun ProgressPercentageChartShimmerPreview() {
    AlifBeeKidsTheme {
        ProgressPercentageChartShimmer()
    }
}
