/*
 * Defines the state, fetch statuses, user events and one-off effects used by the report-settings
 * screens. State holds the fetch status, a WhatsApp number, a millisecond count with its "00:00"
 * time text, and the current screen. Events carry the user's inputs: an email, a WhatsApp number
 * or a code. Effects signal a change in the timer, a move to the next screen or a wrong code.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber

class ReportContract {

    /* ---------------- State ---------------- */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val whatsAppNumber: WhatsAppNumber = WhatsAppNumber(),
        val milliSec : Long = 0L,
        val time: String = "00:00",
        val screenData: ReportScreen = ReportScreen(0,2, screen = ReportScreenType.SetReportType)
    ) : UiState

    /* ---------------- Fetch States ---------------- */
    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        /**
         * showLoader defaults to false, so IsLoading(true) marks loading without asking for the
         * loader.
         */
        data class IsLoading(val isLoading: Boolean,val showLoader: Boolean = false) : FetchState()
        data class SendReportType(override val error: String? = null) : FetchState()
        data class ResendCode(override val error: String? = null) : FetchState()

        /**
         * Any state other than IsLoading reads as false, so NoFetch, SendReportType and ResendCode
         * all count as not loading.
         */
        val FetchState.loading: Boolean
            get() = (this as? FetchState.IsLoading)?.isLoading ?: false

        val FetchState.showLoader: Boolean
            get() = (this as? FetchState.IsLoading)?.showLoader ?: false
    }
    /* ---------------- Events ---------------- */
    sealed class Event : UiEvent {
        data class OnContinueEmailClicked(val email: String) : Event()
        data class SendReceiveWhatsAppType(val whatsAppNumber: WhatsAppNumber) : Event()
        data object OnErrorDismissed : Event()
        data object OnBackCodeClicked : Event()
        data object OnResendCodeClicked : Event()
        data class OnContinueCodeClicked(val code: String) : Event()
        data object OnContinueNoReceiveClicked : Event()
    }

    /* ---------------- Effects ---------------- */
    sealed class Effect : UiEffect {
        data class TimerRunning(val running: Boolean) : Effect()

        data object GoToNextScreen : Effect()
        data object WrongCode : Effect()
    }
}
