/*
 * Provides a two-column number picker for Compose. NumberPicker lays out a leading label, two
 * Picker wheels split by a divider icon, and a trailing label, and merges both wheel values into
 * one pair. Each Picker turns vertical drags into a pixel offset held in an Animatable. Whole
 * steps of that offset choose the centred item, the leftover shifts the labels, and on release a
 * fling settles on a step boundary. getItemIndexForOffset maps the value plus offset to an index
 * for both drawing and the final pick, and the offset then snaps back to zero so the new value
 * alone sets the position.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    startText: String,
    endText:String,
    startPickerRange : Pair<Int,Int>,
    endPickerRange: Pair<Int,Int>,
    intValues: Pair<Int,Int>,
    onValueChange: (intValue: Pair<Int, Int>) -> Unit,
) {

    // Seeded from intValues only on the first composition, so later changes to intValues are not
    // picked up; this pair is what both callbacks report.
    var state by remember {
        mutableStateOf(intValues)
    }
 Row(modifier = modifier ,horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start), verticalAlignment =Alignment.CenterVertically ){
     Text(
         startText,
         color = MaterialTheme.colorScheme.onSurface,
         style = MaterialTheme.typography.titleLarge
     )
     // Each wheel replaces only its own half of the pair and then reports the whole pair, so the
     // caller always receives both current values.
     Picker(
         pickerRange = startPickerRange,
         value = state.first,
         onValueChange = {
             state = Pair(it,state.second)
             onValueChange(state)
         }
     )
     Icon(painter = painterResource(id = R.drawable.ic_time_picker_div), contentDescription ="",
         tint = MaterialTheme.colorScheme.primaryContainer )
     Picker(
         pickerRange = endPickerRange,
         value = state.second,
         onValueChange = {
             state = Pair(state.first,it)
             onValueChange(state)}
     )
    Text(
        endText,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center)

    )
}

}

@Composable
fun Picker(
    modifier: Modifier = Modifier,
    pickerRange: Pair<Int, Int>,
    value: Int,
    onValueChange: (Int) -> Unit
) {
    // Inclusive list of the range ends, so Pair(10,30) gives 21 items.
    val range = (pickerRange.first..pickerRange.second).toList()
    // One step of the wheel is half of an 80dp column, so 40dp separates neighbouring labels and
    // is also one step of offset.
    val halfNumbersColumnHeight = 80.dp / 2
    val halfNumbersColumnHeightPx = with(LocalDensity.current) { halfNumbersColumnHeight.toPx() }

    val coroutineScope = rememberCoroutineScope()
    // Drag offset in pixels. Positive values move toward earlier items, and the offset returns to
    // 0 after every pick.
    val animatedOffset = remember { Animatable(0f) }

    // Bounds stop dragging past either end. With 21 items, the value at index 6 and a 40px step,
    // the offset stays within -560..240, which is 14 steps forward or 6 back.
    animatedOffset.updateBounds(
      -(range.size - 1 - range.indexOf(value)) * halfNumbersColumnHeightPx,
        range.indexOf(value) * halfNumbersColumnHeightPx,
    )
   // Written during measurement from the labels Box width and used as the layout width.
   var dividersWidth by remember { mutableStateOf( 0.dp) }

    Layout(
        modifier = modifier
            .draggable(
                state = rememberDraggableState {
                    coroutineScope.launch {
                        // Each drag delta moves the offset directly, clamped by the bounds above,
                        // so the labels follow the finger without animation.
                        animatedOffset.snapTo(animatedOffset.value + it)
                    }
                },
                orientation = Orientation.Vertical,
                onDragStopped = { velocity ->
                    coroutineScope.launch {
                        // The decay target is rounded to the nearest step multiple. With a 40px
                        // step, a target of 95 has remainder 15 and becomes 80, and 115 has
                        // remainder 35 and becomes 120. Negative targets round the same way, so
                        // -115 becomes -120.
                        val endValue = animatedOffset.fling(
                            initialVelocity = velocity,
                            animationSpec = exponentialDecay(frictionMultiplier = 20f),
                            adjustTarget = { target ->
                                // snap the fling target to the nearest item position
                               val adjustmentRemainder = target % halfNumbersColumnHeightPx
                                listOf(
                                    -halfNumbersColumnHeightPx,
                                    0f,
                                    halfNumbersColumnHeightPx
                                )
                                    .minByOrNull { abs(it - adjustmentRemainder) }!!
                                    .plus(
                                        halfNumbersColumnHeightPx *
                                                (target / halfNumbersColumnHeightPx).toInt()
                                    )
                            }
                        ).endState.value
                        //onIndexPicked
                        onValueChange(
                            range[getItemIndexForOffset(
                                range,
                                value,
                                endValue,
                                halfNumbersColumnHeightPx
                            )]
                        )

                        // Resetting here is needed because the picked value now recentres the
                        // wheel. Without it, the old offset would be applied again to the new
                        // index.
                        animatedOffset.snapTo(0f)
                    }
                }
            )
            .padding(vertical = (80.dp / 3 + (2 * 8).dp), horizontal =0.dp),
        measurePolicy = remember {
            // Children are measured with the incoming constraints and stacked top to bottom with
            // summed heights. The width comes from the second child, the labels Box, because the
            // first child is an empty Box.
            MeasurePolicy { measurables, constraints ->
                val placeAbles = measurables.map { it.measure(constraints = constraints) }
                dividersWidth = placeAbles.drop(1).first().width.toDp()
                val maxWidth = (dividersWidth ).toPx().toInt()

                val maxHeight = placeAbles.sumOf { it.height }
                layout(maxWidth, maxHeight) {
                    var y = 0
                    placeAbles.forEach { ph ->
                        ph.placeRelative(x = 0, y = y)
                        y += ph.height
                    }
                }
            }
        },
        content = {
            Box(modifier = Modifier)

            val offsetRemainder = animatedOffset.value % halfNumbersColumnHeightPx
            val itemIndexForOffset = getItemIndexForOffset(
                range,
                value,
                animatedOffset.value,
                halfNumbersColumnHeightPx
            )

            Box(
                modifier = Modifier
                    .padding( vertical = 8.dp, horizontal =0.dp)
                    .offset {
                        // Whole steps of offset show up as a change of the centred index, so only
                        // the remainder within one step moves the Box. For example, an offset of
                        // 50 with a 40px step gives an index one lower and a 10px shift.
                        IntOffset(x = 0, y = offsetRemainder.roundToInt())
                    }
            ) {
                val commonModifier = Modifier.align(Alignment.Center)

                ProvideTextStyle(MaterialTheme.typography.headlineMedium) {
                    // The previous item sits one step above and brightens from 0.3 alpha toward
                    // full as the offset moves down toward it. It is skipped at the first index.
                    if (itemIndexForOffset > 0) {
                        Label(
                            value = range[itemIndexForOffset - 1],
                            modifier = commonModifier
                                .offset(y = -halfNumbersColumnHeight)
                                .alpha(max(.3f, offsetRemainder / halfNumbersColumnHeightPx)),
                            padded = false
                        )
                    }

                    Label(
                        value = range[itemIndexForOffset],
                        modifier = commonModifier,
                        padded = false
                    )
                    // Fully transparent text built from the last range value with padding. It only
                    // widens the Box to fit that text, which keeps the width steady as values
                    // change.
                    Label(
                        value = range[range.size-1],
                        modifier = commonModifier.alpha(0f),
                        padded = true
                    )
                    // The next item mirrors the previous one below the centre and brightens as the
                    // offset turns negative. It is skipped at the last index.
                    if (itemIndexForOffset < range.size - 1) {
                        Label(
                            value = range[itemIndexForOffset + 1],
                            modifier = commonModifier
                                .offset(y = halfNumbersColumnHeight)
                                .alpha(max(.3f, -offsetRemainder / halfNumbersColumnHeightPx)),
                            padded = false
                        )
                    }
                }
            }
        }
    )
}

/**
 * Works out where a plain decay would stop, from the current value and velocity. When adjustTarget
 * is given, it animates to the adjusted target with that velocity; otherwise it runs the plain
 * decay. The bounds set on the Animatable still clamp either animation.
 */
private suspend fun Animatable<Float, AnimationVector1D>.fling(
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>,
    adjustTarget: ((Float) -> Float)?,
    block: (Animatable<Float, AnimationVector1D>.() -> Unit)? = null,
): AnimationResult<Float, AnimationVector1D> {
    val targetValue = animationSpec.calculateTargetValue(value, initialVelocity)
    val adjustedTarget = adjustTarget?.invoke(targetValue)
    return if (adjustedTarget != null) {
        animateTo(
            targetValue = adjustedTarget,
            initialVelocity = initialVelocity,
            block = block,
        )
    } else {
        animateDecay(initialVelocity, animationSpec, block)
    }
}

/**
 * Moves from the index of value by the whole steps in offset, truncating toward zero, then clamps
 * to the list. Index 6, offset 85 and step 40 give 6 - 2 = 4, while an offset of 300 gives -1,
 * which is clamped to 0.
 */
internal fun <T> getItemIndexForOffset(
    range: List<T>,
    value: T,
    offset: Float,
    halfNumbersColumnHeightPx: Float
): Int {
    return max(
        0,
        min(
            range.indexOf(value) - (offset / halfNumbersColumnHeightPx).toInt(),
            range.size - 1
        )
    )
}

@Composable
private fun Label(
    value: Int,
    modifier: Modifier,
    padded:Boolean=false
) {
    // Values below 10 gain a leading zero, so 5 shows as 05 and 16 as 16. When padded is set, a
    // zero is always added, so 30 shows as 030.
    val text =  if(value >= 10 && !padded) "$value" else "0${value}"
    Text(text = text,modifier = modifier,color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center)
}


/**
 * Previews the picker with both wheels over 10..30, starting at 16 and 23, and ignores changes.
 */
@Preview()
@Composable
fun CustomNumPickerPreview() {

    AlifBeeKidsTheme (false){
        NumberPicker(
            startText = "از"
            , endText = "تا"
            , onValueChange = {}
            , startPickerRange = Pair(10,30)
            , endPickerRange = Pair(10,30)
            , intValues = Pair(16,23)
            , modifier = Modifier
        )

    }
}
