/*
 * A view model for a two-step flow that saves how the user receives reports (WhatsApp phone, email
 * or none) and then verifies a phone by code. handleEvent sends each UI event to a handler. The
 * submitting handlers set a loading fetchState, read the user token once from DataStoreManager and
 * call UserRepo. On success they save the contact and emit GoToNextScreen; on most errors they
 * store the errorKey in fetchState. The phone path moves to screen index 1 and starts a two-minute
 * countdown in timerScope; resending the code restarts it and onCleared cancels it.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionReq
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionRes
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeReq
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeRes
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneReq
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val dataStoreManager: DataStoreManager,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<ReportContract.Event, ReportContract.State, ReportContract.Effect>(
    analyticsUtils,
    ReportContract.State(),
) {
    /**
     * Sets the order that createScreenData indexes: 0 is the contact-type screen and 1 is the
     * verification-code screen, so screenCount is 2.
     */
    private val screenOrder = listOf(
        ReportScreenType.SetReportType,
        ReportScreenType.VerificationCode,
    )

    init {
        setState { copy(screenData = createScreenData(0)) }
    }

    /**
     * screenIndex must be 0 or 1, or the list lookup throws; the callers only pass these two
     * literals.
     */
    private fun createScreenData(screenIndex: Int): ReportScreen {
        return ReportScreen(
            screenIndex = screenIndex,
            screenCount = screenOrder.size,
            screen = screenOrder[screenIndex]
        )
    }

    /**
     * Turns the stored contact record into a pair of a ReportContact and a country. The
     * ReportContact is null when createReportContact gives nothing for the type.
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector leaves.
     * Until the first emission, value is null paired with the default country.
     */
    val reportContact = dataStoreManager.reportContactData
        .map { d ->
            val rContact = ReportContact.createReportContact(d.type)?.apply {
                when (this) {
                    is ReportContact.Phone -> {
                        setPhoneNumber(d.phone)
                    }

                    is ReportContact.Email -> {
                        email = d.email
                    }

                    else -> {}
                }
            }
            // The country comes from the stored phone for every contact type; when no country in
            // the list matches the code, the default country is used.
            val code = getCountryFromPhoneNumber(d.phone)
            val country = getAllCountries().find { it.code == code }
            rContact to (country ?: getDefaultCountry())
        }.stateIn(
            scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000),
            initialValue = null to getDefaultCountry()
        )

    /**
     * This scope is separate from viewModelScope, so cancelChildren can stop a countdown without
     * touching requests. Because it is not tied to the view model, it must be cancelled in
     * onCleared.
     */
    private val timerScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCleared() {
        super.onCleared()
        // runCatching swallows any exception thrown while cancelling, so clearing always
        // completes.
        runCatching {
            timerScope.cancel()
        }
    }

    override fun handleEvent(event: ReportContract.Event) {
        when (event) {
            is ReportContract.Event.SendReceiveWhatsAppType -> {
                sendReceiveWhatsAppType(event.whatsAppNumber)
            }

            is ReportContract.Event.OnContinueEmailClicked -> {
                sendReceiveEmailType(event.email)
            }

            ReportContract.Event.OnContinueNoReceiveClicked -> {
                sendNoReceiveType()
            }

            is ReportContract.Event.OnContinueCodeClicked -> {
                sendCode(event.code)
            }

            ReportContract.Event.OnResendCodeClicked -> {
                resendPhoneCode()
            }

            is ReportContract.Event.OnErrorDismissed -> {
                // Resetting to NoFetch removes whichever error state the UI was showing.
                setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
            }

            ReportContract.Event.OnBackCodeClicked -> {
                onBackCodeClicked()
            }
        }
    }

    private fun onBackCodeClicked() {
        // Only the screen changes here; a running countdown keeps ticking in timerScope.
        setState { copy(screenData = createScreenData(0)) }
    }

    private fun resendPhoneCode() {
        setState { copy(fetchState = ReportContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val req = ResendVerifyCodeReq(
                phone = uiState.value.whatsAppNumber.unformattedValue
            )
            val res = userRepo.resendVerifyCode(token, req)
            (res as? BaseRes.Body<ResendVerifyCodeRes>)?.body?.run {
                // Only a true resend restarts the countdown and clears the loading state.
                if (resend) {
                    startCountDownTimer()
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                }
            }
            (res as? BaseRes.Error)?.let {
                // ResendCode tags the errorKey with the action that failed, separate from
                // SendReportType errors.
                setState { copy(fetchState = ReportContract.FetchState.ResendCode(it.errorKey)) }
            }
        }
    }

    private fun sendCode(code: String) {
        setState { copy(fetchState = ReportContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val req = VerifyPhoneReq(
                code = code
            )
            val res = userRepo.verifyPhoneNumber(token, req)
            (res as? BaseRes.Body<VerifyPhoneRes>)?.body?.run {
                if (verified) {
                    // Saving the verified phone updates the stored record, and reportContact then
                    // re-emits it.
                    dataStoreManager.setReportContact(ReportContact.Phone().apply {
                        setPhoneNumber(uiState.value.whatsAppNumber.unformattedValue)
                    })
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                    setEffect { ReportContract.Effect.GoToNextScreen }
                } else {
                    // A wrong code and a failed request (below) both end in WrongCode with loading
                    // cleared.
                    setEffect { ReportContract.Effect.WrongCode }
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                }
            }
            (res as? BaseRes.Error)?.let {
                setEffect { ReportContract.Effect.WrongCode }
                setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
            }
        }
    }

    private fun sendNoReceiveType() {
        setState { copy(fetchState = ReportContract.FetchState.IsLoading(true)) }
        // Clears any phone left from an earlier attempt, since this option does not use it.
        setState { copy(whatsAppNumber = WhatsAppNumber()) }
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val req = ReportOptionReq.NoReceive
            val res = userRepo.submitReportOption(token, req)
            (res as? BaseRes.Body<ReportOptionRes>)?.body?.run {
                if (added) {
                    dataStoreManager.setReportContact(ReportContact.NoReceive)
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                    setEffect { ReportContract.Effect.GoToNextScreen }
                }
            }
            (res as? BaseRes.Error)?.let {
                setState { copy(fetchState = ReportContract.FetchState.SendReportType(it.errorKey)) }
            }
        }
    }

    private fun sendReceiveEmailType(email: String) {
        setState { copy(fetchState = ReportContract.FetchState.IsLoading(true)) }
        // As with no-receive, a stale phone in state is cleared before the email is submitted.
        setState { copy(whatsAppNumber = WhatsAppNumber()) }
        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val req = ReportOptionReq.EmailType(
                email = email
            )
            val res = userRepo.submitReportOption(token, req)
            (res as? BaseRes.Body<ReportOptionRes>)?.body?.run {
                if (added) {
                    dataStoreManager.setReportContact(ReportContact.Email().apply {
                        this.email = email
                    })
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                    setEffect { ReportContract.Effect.GoToNextScreen }
                }
            }
            (res as? BaseRes.Error)?.let {
                setState { copy(fetchState = ReportContract.FetchState.SendReportType(it.errorKey)) }
            }
        }
    }

    private fun sendReceiveWhatsAppType(whatsAppNumber: WhatsAppNumber) {
        // If the saved contact is already a Phone with the same unformatted number (compared
        // ignoring case), no request is sent and the flow moves on directly. While reportContact
        // still holds its initial null, this check never matches.
        if (reportContact.value.first.let {
                it is ReportContact.Phone && it.phone.equals(
                    whatsAppNumber.unformattedValue, ignoreCase = true
                )
            }
        ) {
            setEffect { ReportContract.Effect.GoToNextScreen }
            return
        }

        setState {
            copy(
                fetchState = ReportContract.FetchState.IsLoading(true), whatsAppNumber = whatsAppNumber
            )
        }

        viewModelScope.launch {
            val token = dataStoreManager.userData.first().token
            val req = ReportOptionReq.PhoneType(
                phone = whatsAppNumber.unformattedValue.let {
                    // Turns an international "00" prefix into "+", e.g. "0012345" becomes
                    // "+12345"; other numbers are sent unchanged.
                    if (it.startsWith("00")) "+${it.substring(2)}"
                    else it
                }
            )
            val res = userRepo.submitReportOption(token, req)
            (res as? BaseRes.Body<ReportOptionRes>)?.body?.run {
                // The number was put into state above, so it is blank only if the input was blank.
                // A successful add with a number opens the code screen, logs its screen name and
                // starts the timer. Otherwise the flow skips verification and goes to the next
                // screen.
                if (added && !uiState.value.whatsAppNumber.isBlank()) {
                    setState {
                        copy(
                            fetchState = ReportContract.FetchState.NoFetch,
                            whatsAppNumber = whatsAppNumber,
                            screenData = createScreenData(1)
                        )
                    }
                    sendFirebaseScreenNames("verificationCodeScreen")
                    startCountDownTimer()
                } else {
                    setState { copy(fetchState = ReportContract.FetchState.NoFetch) }
                    setEffect { ReportContract.Effect.GoToNextScreen }
                }
            }
            (res as? BaseRes.Error)?.let {
                setState { copy(fetchState = ReportContract.FetchState.SendReportType(it.errorKey)) }
            }
        }
    }

    private fun startCountDownTimer() {
        runCatching {
            // Stops any countdown already running, then resets to 120000 ms shown as "02:00".
            timerScope.coroutineContext.cancelChildren()
            setState {
                copy(
                    milliSec = 1000L * 120,
                    time = "02:00"
                )
            }
            // TimerRunning(false) marks the reset; the new coroutine then emits true once it
            // starts.
            setEffect { ReportContract.Effect.TimerRunning(false) }
        }
        timerScope.launch {
            setEffect { ReportContract.Effect.TimerRunning(true) }
            delay(1000)
            while (true) {
                // Each tick subtracts one second from the current state. For example, 120000
                // becomes 119000, which is 119 s, so minutes = 1, seconds = 59 and the display is
                // "01:59". A state of 1000 gives 0 and shows "00:00".
                val currentMillis = uiState.value.milliSec - 1000L
                val currentSeconds = currentMillis / 1000
                // The "% 60" and the fixed "0" prefix for minutes only format correctly below ten
                // minutes, which the 120 s start keeps.
                val minutes = (currentSeconds / 60) % 60
                val seconds = currentSeconds % 60
                // Values only step by 1000, so both parts turn negative together on the tick after
                // 0, when currentMillis is -1000 and currentSeconds is -1.
                if (minutes < 0 || seconds < 0) {
                    // end of timer
                    setState {
                        // After expiry milliSec goes back to the full 120000 while the display
                        // stays "00:00", ready for a later restart.
                        copy(
                            milliSec = 1000L * 120,
                            time = "00:00"
                        )
                    }
                    setEffect { ReportContract.Effect.TimerRunning(false) }
                    break
                } else {
                    setState {
                        copy(
                            milliSec = currentMillis,
                            time = "0$minutes:" + if (seconds < 10) "0$seconds" else "$seconds"
                        )
                    }
                }
                // The one-second delay sets the tick rate, and the loop ends only through the
                // break above or cancellation of timerScope.
                delay(1000)
            }
        }
    }
}
