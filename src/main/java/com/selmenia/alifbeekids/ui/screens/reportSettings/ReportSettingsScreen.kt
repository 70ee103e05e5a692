/*
 * Renders the report-settings flow, which is a report-type choice followed by a verification-code
 * step, from a ReportContract state plus a stream of one-shot effects. ReportSettingsScreen
 * collects those effects to navigate, to toggle the timer highlight and to raise a wrong-code
 * flag. It shows an error modal whenever the fetch state carries an error and turns every user
 * action into a ReportContract event. ReportSettingsScreenNewContent holds no state of its own. It
 * slides between the two sub-screens whenever screenData changes.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.Country
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportContract
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportScreen
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportScreenType
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.getDefaultCountry
import com.selmenia.alifbeekids.ui.utils.getTransitionDirection
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Tween duration in milliseconds, shared by the enter slide and the exit slide.
 */
private const val CONTENT_ANIMATION_DURATION = 300

/**
 * Connects the view-model contract to the stateless content. fromIntro decides whether finishing
 * or backing out leads to the syllabus screen or to onBackClicked.
 */
@Composable
fun ReportSettingsScreen(
    state: ReportContract.State,
    effectFlow: Flow<ReportContract.Effect>?,
    onEventSent: (event: ReportContract.Event) -> Unit,
    contact: ReportContact? = null,
    country: Country = getDefaultCountry(),
    fromIntro: Boolean,
    goSyllabusScreen: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // Continue, resend and back-code actions are all routed through clean, so they share one
    // guard. resetWrongCode and the top-level back action bypass it.
    val clean = rememberClickDelay()
    // Both flags live only in this composition. showTimer starts true, so the timer shows as
    // highlighted until a TimerRunning effect reports otherwise.
    var showWrongCodeError = remember { mutableStateOf(false) }
    var showTimer = remember { mutableStateOf(true) }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. If effectFlow is null, nothing is collected.
    LaunchedEffect(Unit) {
        // onEach does the handling, and the empty collect only drives the flow.
        effectFlow?.onEach { effect ->
            when (effect) {
                is ReportContract.Effect.GoToNextScreen -> if (fromIntro) goSyllabusScreen() else onBackClicked()
                is ReportContract.Effect.TimerRunning -> {
                    showTimer.value = effect.running
                }
                is ReportContract.Effect.WrongCode -> {
                    // The flag stays true until the code screen calls onWrongCodeReset, which
                    // clears it through resetWrongCode.
                    showWrongCodeError.value = true
                }
            }
        }?.collect { }
    }
    // The modal appears only for a non-null, non-empty error, and the content below still renders.
    // Dismissing sends OnErrorDismissed, leaving the state owner to clear the error.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(
            state.fetchState,
            onDismiss = {
                onEventSent(ReportContract.Event.OnErrorDismissed)
            }
        )
    }
    // isLoading is true only when fetchState is an IsLoading instance whose flag is set. Any other
    // fetch state, an error state included, yields false.
    ReportSettingsScreenNewContent(
        isLoading = (state.fetchState as? ReportContract.FetchState.IsLoading)?.isLoading ?: false,
        screenData = state.screenData,
        reportContact = contact,
        fromIntro = fromIntro,
        selectedCountry = country,
        onnEmailContinueClick = { newEmail -> clean { onEventSent(ReportContract.Event.OnContinueEmailClicked(email = newEmail)) } },
        onWhatsappContinueClick = { clean { onEventSent(ReportContract.Event.SendReceiveWhatsAppType(it)) } },
        onContinueClick = { clean { onEventSent(ReportContract.Event.OnContinueNoReceiveClicked) } },
        onContinueCodeClick = { code -> clean { onEventSent(ReportContract.Event.OnContinueCodeClicked(code = code)) } },
        onBackClicked = { if (fromIntro) goSyllabusScreen() else onBackClicked() },
        resetWrongCode = { showWrongCodeError.value = false },
        onResendCodeClick = { clean { onEventSent(ReportContract.Event.OnResendCodeClicked) } },
        onBackCodeClicked = { clean { onEventSent(ReportContract.Event.OnBackCodeClicked) } },
        phoneNumber = state.whatsAppNumber.formattedValue,
        time = state.time,
        timerRunning = showTimer.value,
        wrongCode = showWrongCodeError.value
    )
}

/**
 * Stateless, so every value and callback comes in from the caller. That makes it usable on its own
 * with only screenData, phoneNumber, time, timerRunning and wrongCode supplied.
 */
@Composable
fun ReportSettingsScreenNewContent(
    isLoading: Boolean = false,
    screenData: ReportScreen,
    reportContact: ReportContact? = null,
    fromIntro: Boolean = false,
    selectedCountry: Country = getDefaultCountry(),
    onnEmailContinueClick: (String) -> Unit = {},
    onWhatsappContinueClick: (WhatsAppNumber) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onContinueCodeClick: (String) -> Unit = {},
    onBackClicked: () -> Unit = {},
    resetWrongCode: () -> Unit = {},
    onResendCodeClick: () -> Unit = {},
    onBackCodeClicked: () -> Unit = {},
    phoneNumber: String,
    time: String,
    timerRunning: Boolean,
    wrongCode: Boolean
    ) {
    // The animation re-runs whenever screenData changes. The direction comes from the old and new
    // screenIndex, and the same direction is used for both the incoming and the outgoing slide.
    AnimatedContent(
        targetState = screenData,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .systemBarsPadding(),
        transitionSpec = {
            val spec = tween<IntOffset>(CONTENT_ANIMATION_DURATION)
            val transitionDirection = getTransitionDirection(initialState.screenIndex, targetState.screenIndex)
            slideIntoContainer(transitionDirection, spec) togetherWith slideOutOfContainer(
                transitionDirection,
                spec
            )
        },
        label = "change_password_content_anim"
    ) { targetState ->
        when (targetState.screen) {
            // The report-type screen may hand back a null WhatsApp number. In that case no event
            // is sent.
            ReportScreenType.SetReportType -> SetReportTypeContent(
                isLoading = isLoading,
                isFromIntro = fromIntro,
                selectedCountry = selectedCountry,
                reportContact = reportContact,
                onnEmailContinueClick = onnEmailContinueClick,
                onWhatsappContinueClick = { it?.let(onWhatsappContinueClick) },
                onContinueClick = onContinueClick,
                onBackClicked = onBackClicked
            )
            // The title is hidden when the flow came from the intro. The highlight follows the
            // last TimerRunning effect.
            ReportScreenType.VerificationCode -> VerificationCodeContent(
                hideTitle = fromIntro,
                phoneNumber = phoneNumber,
                time = time,
                highlighted = timerRunning,
                wrongCode = wrongCode,
                isLoading = isLoading,
                onResendClick = onResendCodeClick,
                onContinueClick = onContinueCodeClick,
                onWrongCodeReset = resetWrongCode,
                onBackClick = onBackCodeClicked
            )
        }
    }
}
