/*
 * Shows a parent gate: three digits are drawn at random, their labels from a string array are
 * displayed, and the user must type the matching digits on an on-screen keypad. ParentLockScreen
 * holds the lock in local Compose state and turns keypad presses into appends and deletes. It
 * reports the outcome upward by sending either a delayed correct-lock event or OnWrongLock through
 * onEventSent. It also collects one-off effects from the flow and shows an error modal or a
 * fullscreen loader from the fetch state. Everything is then passed to the stateless
 * ParentLockContent, which lays out the prompt, three entry slots and the keypad built by
 * LockNumbers and LockNumberCell.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.ParentLock
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableCircleButton
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun ParentLockScreen(
    state: ParentLockContract.State,
    flow: Flow<ParentLockContract.Effect>?,
    onEventSent: (event: ParentLockContract.Event) -> Unit,
    goToNextScreen: (childId: Long) -> Unit,
    onBack: () -> Unit,
    onSelectedChildChanged: () -> Unit,
) {
    // The lock lives only in this composition and is not saved, so a new lock is drawn whenever
    // the screen enters composition again.
    val parentLockState = remember {
        mutableStateOf(ParentLock())
    }
    val context = LocalContext.current
    // Keyed on fetchState, so the flag is recomputed whenever a new fetch state arrives. It is
    // true only for IsLoading with showLoader set. An IsLoading whose showLoader is false keeps
    // the loader hidden, while its isLoading flag can still block keypad input below.
    val loaderState = rememberSaveable(state.fetchState) {
        mutableStateOf(
            when (val fetchState = state.fetchState) {
                is ParentLockContract.FetchState.IsLoading -> {
                    fetchState.showLoader
                }

                else -> false
            }
        )
    }
    // Scope tied to this composable, used for the delayed correct-lock send so that work is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The Unit key runs this once per entry into composition, not on every recomposition, so the
    // lock stays fixed while the child types.
    LaunchedEffect(key1 = Unit) {
        // generate three random lock numbers
        val numbers = context.resources.getStringArray(R.array.digits).toList()
        parentLockState.value = numbers.generateLockNumbers()
    }

    // A separate long-running collector that handles effects for the screen's lifetime; with a
    // null flow the safe calls skip collection entirely.
    LaunchedEffect(key1 = Unit) {
        flow?.onEach { handleParentLockEffect(it, goToNextScreen, onSelectedChildChanged) }
            ?.collect(NoOpEffectCollector)
    }

    // show error modals or toast
    if (state.fetchState.error.isNullOrEmpty().not()) {
        // The cast assumes the contract's fetch state is a UiFetchState. Retry re-sends
        // FetchSyllabus only when the failed state was FetchSyllabus; other states and dismissing
        // do nothing.
        ErrorModal(
            fetchState = state.fetchState as UiFetchState, onDismiss = {}, onRetry = { fetchState ->
                when (fetchState) {
                    is ParentLockContract.FetchState.FetchSyllabus -> onEventSent(ParentLockContract.Event.FetchSyllabus)
                    else -> {}
                }
            }
        )
    }
    // loading effect for loader state
    if (loaderState.value) {
        FullscreenLoader()
    }

    // debounce clicks
    val onClick = rememberClickDelay()

    // Ignores presses once three digits are held or while a load is in progress, so an entry
    // cannot grow past three or change mid-request. The Int is appended to the String by
    // concatenation, e.g. "24" + 0 gives "240".
    val onNumberClicked: (Int) -> Unit = onNumberClicked@{
        val fetchState = state.fetchState
        if (parentLockState.value.selectedNumbers.length >= 3 ||
            (fetchState is ParentLockContract.FetchState.IsLoading &&
                fetchState.isLoading)
        ) return@onNumberClicked
        // add entered num to the selected nums
        parentLockState.value = parentLockState.value.copy(
            selectedNumbers = parentLockState.value.selectedNumbers + it
        )

        // Checked on the updated value, so only the third press triggers evaluation. With numbers
        // "240", input "240" sends the correct-lock event after a delay and "204" sends
        // OnWrongLock. In both cases the three digits stay entered, and later presses return early
        // until delete removes one.
        if (parentLockState.value.selectedNumbers.length >= 3) {
            if (parentLockState.value.selectedNumbers == parentLockState.value.numbers) {
                coroutineScope.launch { sendCorrectLockAfterDelay(onEventSent) }
            } else {
                onEventSent(ParentLockContract.Event.OnWrongLock)
            }
        }
    }

    // Drops the last entered digit, leaves an empty entry empty, and is blocked during loading
    // just like digit presses.
    val onClearNumClicked: () -> Unit = onClearNumClicked@{
        val fetchState = state.fetchState
        if (fetchState is ParentLockContract.FetchState.IsLoading &&
            fetchState.isLoading
        ) return@onClearNumClicked
        parentLockState.value = parentLockState.value.copy(
            selectedNumbers = if (parentLockState.value.selectedNumbers.isNotEmpty()) {
                parentLockState.value.selectedNumbers.substring(
                    0, parentLockState.value.selectedNumbers.length - 1
                )
            } else {
                ""
            }
        )
    }

    // Back goes through the remembered click-delay wrapper instead of calling onBack directly.
    val onBackClicked: () -> Unit = {
        onClick.invoke { onBack() }
    }

    ParentLockContent(
        parentLock = parentLockState.value,
        onNumberClicked = onNumberClicked,
        onClearNumClicked = onClearNumClicked,
        onBackClicked = onBackClicked,
    )
}

/**
 * Shuffles the list's indices and takes the last, first and second of them, which are three
 * different positions whenever the list has at least three entries. The shown text uses the
 * entries at those positions, while the expected answer is the positions themselves. Example:
 * shuffled [4, 0, 7, 1, 2] gives [2, 4, 0], so numbersToShow is entries 2, 4 and 0 joined with ",
 * " and numbers is "240". Matching keypad presses relies on each index being a single digit.
 */
private fun List<String>.generateLockNumbers(): ParentLock {
    val shuffledIndices = indices.shuffled()
    val selectedNumbers = arrayOf(
        shuffledIndices.last(), shuffledIndices.first(), shuffledIndices[1]
    )
    return ParentLock(
        numbersToShow = selectedNumbers
            .map { get(it) }
            .joinToString(", "),
        numbers = selectedNumbers
            .joinToString("")
    )
}

/**
 * Stateless layout: a close button at the top end, then the prompt, the shown labels, an
 * illustration and three underlined slots beside the keypad. Slot i shows the i-th entered digit,
 * or Char.MIN_VALUE when nothing has been typed there yet.
 */
@Composable
fun ParentLockContent(
    parentLock: ParentLock,
    onNumberClicked: (Int) -> Unit,
    onClearNumClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Supplies screenType, which only the keypad uses to pick its button width.
    BoxWithConstraintsType(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .padding(16.dp), alignment = Alignment.Center
    ) { screenType ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                PressableCircleButton(
                    modifier = Modifier.padding(bottom = 12.dp),
                    buttonColor = PressableButtonColor.White,
                    imagePainter = painterResource(R.drawable.ic_red_cancel),
                    onClick = onBackClicked
                )
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(id = R.string.enter_the_numbers),
                        style = MaterialTheme.typography.titleLarge.copy(textDirection = TextDirection.Content),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // Content text direction lets the shown labels lay out by their own script,
                    // independent of the surrounding layout direction.
                    Text(
                        text = parentLock.numbersToShow,
                        style = MaterialTheme.typography.headlineLarge.copy(textDirection = TextDirection.Content),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    val characterPainter = painterResource(R.drawable.ic_parent_login)
                    // Width divided by height of the drawable's intrinsic size, so capping the
                    // width at 170dp scales the height in proportion.
                    val aspectRatio = characterPainter.intrinsicSize.width / characterPainter.intrinsicSize.height
                    Image(
                        painter = characterPainter,
                        modifier = Modifier
                            .widthIn(max = 170.dp)
                            .aspectRatio(aspectRatio),
                        contentDescription = null
                    )

                    Row(
                        modifier = Modifier.width(170.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Read here in composition because the drawBehind lambdas run at draw time
                        // and cannot read MaterialTheme.
                        val onTextFieldBottomLineColor = MaterialTheme.colorScheme.onSurface
                        // Fixed 44dp slots: three slots plus two 16dp gaps take 164dp of the 170dp
                        // row.
                        Text(
                            modifier = Modifier
                                .width(44.dp)
                                .drawBehind { drawBottomLine(onTextFieldBottomLineColor) },
                            color = onTextFieldBottomLineColor,
                            textAlign = TextAlign.Center,
                            text = parentLock.selectedNumbers.getOrElse(0) { Char.MIN_VALUE }
                                .toString(),
                            style = MaterialTheme.typography.headlineLarge
                        )
                        Text(
                            modifier = Modifier
                                .width(44.dp)
                                .drawBehind { drawBottomLine(onTextFieldBottomLineColor) },
                            color = onTextFieldBottomLineColor,
                            textAlign = TextAlign.Center,

                            text = parentLock.selectedNumbers.getOrElse(1) { Char.MIN_VALUE }
                                .toString(),
                            style = MaterialTheme.typography.headlineLarge
                        )
                        Text(
                            modifier = Modifier
                                .width(44.dp)
                                .drawBehind { drawBottomLine(onTextFieldBottomLineColor) },
                            color = onTextFieldBottomLineColor,
                            textAlign = TextAlign.Center,

                            text = parentLock.selectedNumbers.getOrElse(2) { Char.MIN_VALUE }
                                .toString(),
                            style = MaterialTheme.typography.headlineLarge
                        )
                    }
                }
                // The keypad reports -1 for the delete key, which goes to the clear handler; every
                // other value is treated as a digit.
                LockNumbers(screenType, onNumberClicked = {
                    if (it == -1) {
                        onClearNumClicked()
                    } else {
                        onNumberClicked(it)
                    }
                })
            }

        }
    }
}

/**
 * Keypad of three rows of three digits, then a bottom row holding 0 and the delete key.
 */
@Composable
private fun LockNumbers(
    screenType: ScreenSizeType, onNumberClicked: (Int) -> Unit
) {
    // Forced left-to-right so the key order stays 1-2-3 even when the app runs in a right-to-left
    // locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        val buttonWidth =
            if (screenType == ScreenSizeType.Normal) normalButtonWidth else largeButtonWidth
        // Width is the minimum intrinsic width, set by the fixed-width rows, so the weighted
        // delete key fills the rest of the bottom row. At 88dp a row is 3 × 88 + 2 × 16 = 296dp,
        // leaving 296 − 88 − 16 = 192dp for delete when its label fits.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LockNumberCell(modifier = Modifier.width(buttonWidth), 1, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 2, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 3, onNumberClicked)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LockNumberCell(modifier = Modifier.width(buttonWidth), 4, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 5, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 6, onNumberClicked)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LockNumberCell(modifier = Modifier.width(buttonWidth), 7, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 8, onNumberClicked)
                LockNumberCell(modifier = Modifier.width(buttonWidth), 9, onNumberClicked)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LockNumberCell(modifier = Modifier.width(buttonWidth), 0, onNumberClicked)
                LockNumberCell(modifier = Modifier.weight(1f), -1, onNumberClicked)
            }
        }
    }
}

/**
 * Draws a 2dp underline along the bottom edge of the slot, converting dp to pixels with the draw
 * scope's density.
 */
private fun DrawScope.drawBottomLine(onTextFieldBottomLineColor: Color) {
    val bottomLineStrokeWidth = 2.dp.toPx()
    drawLine(
        color = onTextFieldBottomLineColor,
        start = Offset(x = 0f, y = size.height),
        end = Offset(x = size.width, y = size.height),
        strokeWidth = bottomLineStrokeWidth
    )
}

/**
 * Only the delete key gets the red colour and a sound resource; digit keys pass their own number
 * back on click.
 */
@Composable
private fun LockNumberCell(
    modifier: Modifier = Modifier, number: Int, onNumberClicked: (number: Int) -> Unit
) {
    // -1 stands for the delete key
    if (number == -1) {
        PressableButton(
            modifier = modifier,
            color = PressableButtonColor.Red,
            text = stringResource(R.string.delete_the_numbers),
            buttonEffectRaw = R.raw.delete_num,
            onClick = { onNumberClicked(number) }
        )
    } else {
        PressableButton(
            modifier = modifier,
            color = PressableButtonColor.White,
            text = number.toString(),
            onClick = { onNumberClicked(number) }
        )
    }
}


/**
 * Renders the layout with expected "123" and "2" typed, so only the first slot shows a digit.
 * numbersToShow is not set here.
 */
@Composable
@ThemedPreviewLightLandscape
fun ParentLockScreenPreview() {
    AlifBeeKidsTheme {
        ParentLockContent(
            parentLock = ParentLock(
                numbers = "123", selectedNumbers = "2"
            ), onNumberClicked = {}, onClearNumClicked = {}, onBackClicked = {}
        )
    }
}

/**
 * Same content and data as the annotated preview above.
 */
@Composable
fun ParentLockScreenTPreview() {
    AlifBeeKidsTheme {
        ParentLockContent(
            parentLock = ParentLock(
                numbers = "123", selectedNumbers = "2"
            ), onNumberClicked = {}, onClearNumClicked = {}, onBackClicked = {}
        )
    }
}

/**
 * Keypad button widths: normalButtonWidth is used for ScreenSizeType.Normal and largeButtonWidth
 * for any other screen type.
 */
private val normalButtonWidth = 88.dp
private val largeButtonWidth = 120.dp
