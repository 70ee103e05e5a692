/*
 * Draws a bar chart of time spent per day, with horizontal gridlines labelled in minutes behind
 * one bar per SpendingTime entry. DailyHoursChart uses getMinutes to derive five evenly spaced
 * minute labels from the largest entry. It stacks them as LineLabel rows in a bottom-aligned
 * Column and overlays a Row of Bar composables. Measured sizes flow back through
 * onGloballyPositioned callbacks into remembered state: the Column height scales the bars, and the
 * widest and tallest labels set the label width and the bar padding. The first frame therefore
 * draws with zero sizes, and a recomposition follows once layout reports real values.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.SpendingTime
import com.selmenia.alifbeekids.datamodule.domain.child.WeekDay
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import kotlin.math.ceil

/**
 * Caps the chart height; the Box otherwise takes the intrinsic maximum height of its children.
 */
private val chartMaxHeight = 170.dp

@Composable
fun DailyHoursChart(
    modifier: Modifier = Modifier,
    daysTimes: List<SpendingTime>
) {
    val density = LocalDensity.current

    // Stays 0.dp until the gridline Column is first laid out, and Bar draws zero-height bars while
    // it is 0.
    var columnHeight by remember { mutableStateOf(0.dp) }
    // Running maximums of label sizes: they only grow and are not keyed on daysTimes, so new data
    // cannot shrink them.
    var maxLabelHeight by remember { mutableStateOf(0.dp) }
    var maxLabelWidth by remember { mutableStateOf(0.dp) }
    // Computed again whenever daysTimes changes, such as for another child. maxOf throws if
    // daysTimes is empty.
    val minuteLabels by remember(daysTimes) { mutableStateOf(getMinutes(daysTimes.maxOf { it.seconds })) }

    // Remembered per density so the same lambda instance is passed on every recomposition; it
    // keeps the tallest label height seen so far, in dp.
    val measureMaxLabelHeightState = remember(density) {
        { size: IntSize ->
            val measuredHeight = with(density) { size.height.toDp() }
            if (maxLabelHeight < measuredHeight) {
                maxLabelHeight = measuredHeight
            }
        }
    }

    // Once this width is above zero, LineLabel stops measuring and forces every label to it, so
    // all gridlines start at the same x.
    val measureMaxLabelWidthState = remember(density) {
        { size: IntSize ->
            val measuredWidth = with(density) { size.width.toDp() }
            if (maxLabelWidth < measuredWidth) {
                maxLabelWidth = measuredWidth
            }
        }
    }

    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .heightIn(max = chartMaxHeight),
        contentAlignment = Alignment.BottomStart
    ) {
        // HorizontalLines
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { layoutCoordinates ->
                    // barHeight is 70% of chartHeight
                    if (columnHeight <= 0.dp) {
                        // Measured only while columnHeight is still 0.dp, so only the first
                        // reported size is kept.
                        val height = layoutCoordinates.size.height
                        columnHeight = with(density) { height.toDp() }
                    }
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // just to expend Column height
            Spacer(modifier = Modifier.weight(1f))

            // minuteLabels is descending, so the first row is the top gridline and the last row, 0
            // minutes, is the baseline.
            for (minute in minuteLabels) {
                LineLabel(
                    modifier = Modifier.padding(top = 12.dp),
                    width = maxLabelWidth,
                    minutes = minute,
                    onHeightChanged = measureMaxLabelHeightState,
                    onWidthChanged = measureMaxLabelWidthState
                )
            }

            // it's needed to expend Column as much as other labels height
            Text(
                modifier = Modifier.alpha(0f),
                text = "",
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Bars
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = maxLabelWidth),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Bottom
        ) {
            // Bars keep the list order, and each bar is scaled against the largest label (the
            // first one), not the largest entry.
            daysTimes.forEachIndexed { position, item ->
                Bar(
                    modifier = Modifier.weight(1f),
                    index = position,
                    day = item.day,
                    minutes = item.seconds.secondsToMinutes(),
                    labelHeight = maxLabelHeight / 2.2f, // shift to below landline
                    chartHeight = columnHeight,
                    maxMinutes = minuteLabels.max()
                )
            }
        }
    }
}

/**
 * Splits the range into four equal integer steps, rounded up. For example, 1530 seconds becomes 26
 * minutes, 26 / 4 = 6.5 rounds up to 7, and the result is [28, 21, 14, 7, 0]; coerceAtLeast(4)
 * keeps the step at least 1, so 0 seconds gives [4, 3, 2, 1, 0] and the top label is never 0.
 */
private fun getMinutes(maxSeconds: Long): List<Long> {
    val minutes = maxSeconds.secondsToMinutes().coerceAtLeast(4) / 4f
    val roundMinutes = ceil(minutes).toLong() // round up
    return buildList {
        for (i in 4 downTo 0) {
            add(roundMinutes * i)
        }
    }
}

//calculate how much minute it's approximately
private fun Long.secondsToMinutes(): Long = ceil(this / 60f).toLong() // round up

/**
 * Draws one gridline row, with a minutes label at the left and a 1dp line along the bottom of the
 * rest of the row; it reports its size so the chart can track the largest label.
 */
@Composable
private fun LineLabel(
    modifier: Modifier = Modifier,
    width: Dp,
    minutes: Long,
    onHeightChanged: (IntSize) -> Unit = {},
    onWidthChanged: (IntSize) -> Unit = {}
) {
    val color = MaterialTheme.colorScheme.onSurface

    val density = LocalDensity.current
    // drawLine takes its stroke width in pixels, so the 1dp stroke is converted with the current
    // density.
    val strokePixel = with(density) { 1.dp.toPx() }

    Row(
        modifier = modifier
            .onGloballyPositioned { onHeightChanged(it.size) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Until a width is known, the text measures itself and reports its width; after that it
        // uses the fixed width, and longer text is clipped. The "{0}" placeholder in the string
        // resource is replaced with the minute count.
        Text(
            modifier = if (width > 0.dp) Modifier.width(width)
            else Modifier.onGloballyPositioned { onWidthChanged(it.size) },
            text = stringResource(R.string.num_min)
                .replace("{0}", "$minutes"),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .drawBehind {
                    // Drawn at y = size.height, so the line sits on the row's bottom edge at half
                    // the text colour's alpha.
                    drawLine(
                        color = color.copy(alpha = 0.5f),
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = strokePixel
                    )
                }
        )
    }
}

/**
 * Draws one day column: a rounded grey track holding the animated filled bar, with the day name
 * below it.
 */
@Composable
private fun Bar(
    modifier: Modifier = Modifier,
    index: Int,
    day: WeekDay,
    minutes: Long,
    labelHeight: Dp,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    barColor: Color = MaterialTheme.colorScheme.tertiary,
    chartHeight: Dp,
    maxMinutes: Long
) {
    // Target height in dp is minutes × 70% of chartHeight ÷ maxMinutes. For example, chartHeight
    // 150dp, maxMinutes 28 and minutes 26 give 26 × 105 / 28 = 97.5dp. It is 0 until the chart is
    // measured, so bars grow from zero over 400ms.
    val animatedPercent by animateFloatAsState(
        targetValue = if (chartHeight > 0.dp) minutes * (chartHeight.value * 0.7f) / maxMinutes else 0f,
        animationSpec = tween(400),
        label = "bar_$index"
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        // The track takes the column height left over after the day label, and its bottom padding
        // lifts it by labelHeight.
        Box(
            modifier = Modifier
                .width(20.dp)
                .weight(1f)
                .padding(bottom = labelHeight)
                .background(
                    backgroundColor,
                    RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(animatedPercent.dp)
                    .background(
                        barColor,
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
            )
        }
        // The exhaustive when over WeekDay maps each day to its short-name string resource.
        Text(
            text = stringResource(
                when (day) {
                    WeekDay.Monday -> R.string.mon
                    WeekDay.Tuesday -> R.string.tue
                    WeekDay.Wednesday -> R.string.wen
                    WeekDay.Thursday -> R.string.thu
                    WeekDay.Friday -> R.string.fri
                    WeekDay.Saturday -> R.string.sat
                    WeekDay.Sunday -> R.string.sun
                }
            ),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Preview data has seven entries from 314 to 398 seconds in steps of 14. The largest rounds up to
 * 7 minutes, which gives the labels [8, 6, 4, 2, 0].
 */
@ThemedPreviewLight
@Composable
fun DailyHoursChartPreview() {
    AlifBeeKidsTheme {
        DailyHoursChart(
            daysTimes = buildList {
                var time = 5 * 60L
                var day = WeekDay.Monday
                for (i in 1..7) {
                    time += 14L
                    if (time > 30 * 60L) {
                        time = 2 * 60L
                    }
                    add(SpendingTime(day, time))
                    // Steps the day backwards after each entry, so entries run Monday, Sunday,
                    // Saturday, and so on down to Tuesday.
                    day = when (day) {
                        WeekDay.Sunday -> WeekDay.Saturday
                        WeekDay.Saturday -> WeekDay.Friday
                        WeekDay.Friday -> WeekDay.Thursday
                        WeekDay.Thursday -> WeekDay.Wednesday
                        WeekDay.Wednesday -> WeekDay.Tuesday
                        WeekDay.Tuesday -> WeekDay.Monday
                        WeekDay.Monday -> WeekDay.Sunday
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerLow)
                .padding(12.dp)
        )
    }
}
