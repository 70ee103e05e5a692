/*
 * Shows the screen where a four-digit verification code is entered, and reports the user's actions
 * to the caller through callbacks. The caller supplies the phone number, the timer text and the
 * highlighted, wrongCode and isLoading flags. The composable keeps only the typed digits, the
 * Continue button state and a shared horizontal offset. Typing updates the digits and the button
 * state, and a recomposition pass then reconciles that state with isLoading. When wrongCode turns
 * true, all digit boxes shake, haptic feedback fires, and onWrongCodeReset asks the caller to
 * clear the flag.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import kotlinx.coroutines.delay

/**
 * Eight keyframes fall 40 ms apart (400 / 10), at 40, 80 … 320 ms. Their offsets follow i % 3: -4,
 * 0, 4, -4, 0, 4, -4, 0. animateTo's target of 0 is reached at 400 ms. CharView reads the values
 * as dp, so the boxes swing 4 dp each way and end centred.
 */
private val shakeKeyframes: AnimationSpec<Float> = keyframes {
    durationMillis = 8 * 50
    val easing = FastOutLinearInEasing
    val steps = durationMillis / 10
    for (i in 1..8) {
        val offset = when (i % 3) {
            0 -> 4f
            1 -> -4f
            else -> 0f
        }
        offset at i * steps using easing
    }
}
/**
 * hideTitle only blanks the top bar title. highlighted recolours the timer pill and hides the
 * resend link. Both Continue and the keyboard's Done action pass the current digits to
 * onContinueClick.
 */
@Composable
fun VerificationCodeContent(
    hideTitle: Boolean = false,
    phoneNumber : String,
    time : String,
    highlighted: Boolean,
    wrongCode: Boolean,
    isLoading: Boolean,
    onResendClick: () -> Unit = {},
    onContinueClick: (value: String) -> Unit = {},
    onWrongCodeReset: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The system back gesture calls the same onBackClick as the top bar arrow, so both exits go
    // through the caller.
    BackHandler { onBackClick() }
    // This is written in three places: onValueChange, the recomposition block below and the
    // wrong-code effect. The last write before the next composition wins.
    var buttonState by remember { mutableStateOf(PressableButtonState.Disabled) }
    var value by remember { mutableStateOf("") }
    // A single Animatable is shared by all four CharViews, so the boxes shake together as one row.
    val offsetX = remember { Animatable(0f) }
    // The host View is used only for haptic feedback after the shake.
    val view = LocalView.current
    // Runs on every recomposition. isLoading overrides whatever onValueChange set, and any code
    // shorter than four digits forces the button off. With four digits and no loading, a leftover
    // Loading state turns back to Enabled and any other state is kept.
    if (isLoading) {
        // For example, a 3-digit value with isLoading true shows Loading, because this branch is
        // checked before the length check.
        buttonState = PressableButtonState.Loading
    } else if (value.length < 4) buttonState = PressableButtonState.Disabled
    else if (buttonState == PressableButtonState.Loading) buttonState = PressableButtonState.Enabled
    // This effect is keyed on wrongCode, so one shake starts each time the flag turns true.
    // After the 1 s delay, onWrongCodeReset is the caller's cue to clear the flag,
    // and the red borders stay until then.
    LaunchedEffect(wrongCode) {
        if (wrongCode){
            // Because the block above keeps a non-Loading state when four digits are present, the
            // button stays Disabled after a wrong code. It only turns Enabled again once the user
            // deletes a digit and types it back.
            buttonState = PressableButtonState.Disabled
            // animateText suspends until the 400 ms shake ends, so the reset fires about 1.4 s
            // after wrongCode turns true. If wrongCode changes before then, the effect is
            // cancelled and restarted, and onWrongCodeReset is not called.
            animateText(offsetX, view)
            delay(1000)
            onWrongCodeReset()
        }
    }
    Column (
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .imePadding()
            .padding(bottom = 16.dp)
        ,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // When hideTitle is true, the bar gets an empty title rather than being removed.
        AppTopBar(
            screenTitle = if (hideTitle) "" else stringResource(R.string.report_settings),
            onBackNavClicked = onBackClick
        )

        // weight(1f) gives this column the space left over by the top bar and the button, which
        // keeps the button at the bottom. The scroll keeps the content reachable when imePadding
        // shrinks that space.
        Column (
            modifier = Modifier
                .weight(1f)
                .padding(top = 24.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                text = stringResource(R.string.enter_the_verification_code),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium.copy(
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = stringResource(R.string.enter_the_4_digit_number_that_we_sent_to),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall.copy(
                    textAlign = TextAlign.Center
                )
            )
            // This forces left-to-right layout so the phone number keeps its digit order under
            // right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = phoneNumber,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium.copy(
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The same flag also hides the resend link further down.
            val shadowColor = if (highlighted) LocalCustomColors.current.buttonYellowShadow
            else MaterialTheme.colorScheme.tertiaryContainer
            Row(
                modifier = Modifier
                    .padding(24.dp)
                    .background(shadowColor, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp
                    )
                ,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ){
                Icon(
                    painter = painterResource(R.drawable.ic_timer),
                    contentDescription = "",
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                // The fixed width keeps the pill the same size while the time string changes
                // length.
                Text(
                    text = time,
                    modifier = Modifier.padding(start = 8.dp).width(54.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium.copy(
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The code boxes are also forced left-to-right, so digit 0 is always the leftmost box.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // A new TextFieldValue is built on every composition with the selection at offset
                // 4. TextFieldValue clamps this to the text length, so the cursor sits at the end
                // and typing always appends.
                BasicTextField(
                    value = TextFieldValue(
                        text = value,
                        selection = TextRange(4)
                    ),
                    onValueChange = {
                        if (it.text.length <= 4) {
                            value = it.text
                            if (it.text.length == 4) {
                                // Reaching exactly four digits is the only path that turns the
                                // button Enabled.
                                buttonState = PressableButtonState.Enabled
                            } else if (buttonState != PressableButtonState.Disabled) {
                                // Dropping below four digits disables the button, which also
                                // clears an Enabled left over from a full code.
                                buttonState = PressableButtonState.Disabled
                            }
                        }
                    },
                    modifier = Modifier,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (value.length == 4) {
                                // Done does nothing until all four digits are present. It does not
                                // look at buttonState.
                                onContinueClick(value)
                            }
                        }
                    ),
                    decorationBox = {
                        // One box per code digit instead of the plain text field
                        Row {
                            // Each box gets the whole string and picks its own digit by index, so
                            // the boxes redraw from value alone.
                            repeat(4) { index ->
                                CharView(
                                    index = index,
                                    text = value,
                                    isError = wrongCode,
                                    offsetX = offsetX
                                )
                            }
                        }
                    }
                )
            }
            if (!highlighted) {
                Text(
                    text = stringResource(R.string.resend_code),
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onResendClick() }
                        .background(Color.Transparent, CircleShape)
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall
                )
            }

        }
        // The button's look comes from buttonState, and a click sends whatever digits value holds
        // at that moment.
        PressableButton(
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
            color = PressableButtonColor.Green,
            state = buttonState,
            text = stringResource(R.string.continue_),
            onClick = {onContinueClick(value)}
        )
    }
}

/**
 * This animates from the current offset back to 0 through shakeKeyframes and suspends until the
 * motion ends. Only then does it fire haptics. With a null view, only the shake runs.
 */
suspend fun animateText(offsetX: Animatable<Float, AnimationVector1D>, view: View? = null) {
    offsetX.animateTo(
        targetValue = 0f,
        animationSpec = shakeKeyframes
    )
    // REJECT requires API 30 (Build.VERSION_CODES.R), so older devices get LONG_PRESS instead.
    view?.performHapticFeedback(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            HapticFeedbackConstants.REJECT
        else
            HapticFeedbackConstants.LONG_PRESS
    )
}

/**
 * This draws one fixed-size digit box. The shared offset moves it sideways, and isError turns its
 * border and text to the error colour.
 */
@Composable
private fun CharView(
    index: Int,
    text: String,
    isError: Boolean,
    offsetX: Animatable<Float, AnimationVector1D>
) {
    // With value "12", boxes 0–3 show "1", "2", "|" and "", so the bar marks the next box to fill.
    // At four digits no box shows the bar.
    val char = when {
        index == text.length -> "|"
        index > text.length -> ""
        else -> text[index].toString()
    }
    // The offset is applied before size and background, so the whole box moves, not only its text.
    Text(
        modifier = Modifier
            .offset(x = offsetX.value.dp, y = 0.dp)
            .width(38.dp)
            .height(57.dp)
            .background(
                MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(8.dp)
            )
            .border(
                width = 2.dp,
                color = if (isError) MaterialTheme.colorScheme.error
                else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .padding(2.dp)
            .padding(top = 11.dp),
        text = char,
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
        color = if (isError) MaterialTheme.colorScheme.error
        else MaterialTheme.colorScheme.onSurface,
    )
}


@ThemedPreviewLight
@Composable
fun VerificationCodeScreenPreview() {
    AlifBeeKidsTheme {
    }
}
