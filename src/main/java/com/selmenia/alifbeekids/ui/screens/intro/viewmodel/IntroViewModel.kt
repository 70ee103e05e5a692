/*
 * Drives the intro screens by turning UI events into login, sign-up, locale and analytics work
 * over one IntroContract.State. Email, QR and social flows all call AuthRepo with the device id
 * from BatchUtil, and each maps its result the same way. A response body goes through
 * completeLogin, which stores the user and starts the startup-data fetch that ends in the
 * UserLogged effect. An error response puts its errorKey into an error fetchState specific to that
 * flow. The screen sends ResetFetchState to return to NoFetch after it has shown a loading or
 * error state.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginReq
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.auth.QrSignInReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SignUpReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SocialLoginReq
import com.selmenia.alifbeekids.datamodule.domain.auth.SocialSignUpReq
import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.GeneralData
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.screens.intro.RegisterSocialUi
import com.selmenia.alifbeekids.ui.screens.intro.RegisterUi
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.FetchDateError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.LoginError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.LoginQrError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.LoginSocialError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.RegisterError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.RegisterSocialError
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract.FetchState.SocialError
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.usecase.GetStartUpDataUseCase
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.selmenia.alifbeekids.utils.social.SocialResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * The initial currentLocale is read from languageUtils once, at construction; after that the
 * state's locale changes only through updateLocale.
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    private val analyticsUtils: AnalyticsUtils,
    private val languageUtils: LanguageUtils,
    private val authRepo: AuthRepo,
    private val dataStoreManager: DataStoreManager,
    private val batchUtil: BatchUtil,
    private val getStartUpDataUseCase: GetStartUpDataUseCase,
) :
    BaseViewModel<IntroContract.Event, IntroContract.State, IntroContract.Effect>(
        analyticsUtils = analyticsUtils,
        initialState = IntroContract.State(
            currentLocale = languageUtils.locale
        )
    ) {


    /**
     * The value starts as null until the data store's first emission. With WhileSubscribed(5000),
     * upstream collection keeps running for five seconds after the last collector leaves, so a
     * quick resubscribe such as a configuration change does not restart it.
     */
    val generalData: StateFlow<GeneralData?> = dataStoreManager
        .generalData
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Each read blocks the calling thread until the data store emits its first userData value;
     * nothing is cached between reads.
     */
    val loggedIn
        get() = runBlocking {
            dataStoreManager.userData.first().loggedIn
        }

    /**
     * Each event forwards only its own fields to a private handler; the handlers update state or
     * effects themselves and return nothing to the caller.
     */
    override fun handleEvent(event: IntroContract.Event) {
        when (event) {
            is IntroContract.Event.OnLoginEmail -> onLoginEmail(
                email = event.email,
                password = event.password
            )
            is IntroContract.Event.SendFirebaseScreenName -> sendFirebaseScreenNames(event.screenName)
            is IntroContract.Event.OnChangeLanguage -> updateLocale(event.newLocale)
            is IntroContract.Event.OnLoginQr -> onLoginQr(event.code)
            is IntroContract.Event.ResetFetchState -> resetFetchState()
            is IntroContract.Event.OnSocialClick -> onSocialClick()
            is IntroContract.Event.OnSocialLoginResult -> onLoginSocialResult(
                event.socialResult,
                event.provider
            )
            is IntroContract.Event.OnRegisterClicked -> onRegister(event.registerUi)
            is IntroContract.Event.OnSocialRegisterResult -> onRegisterSocialResult(event.registerSocialUi)

            // Without is, this branch matches by equality, so OnBoardingSeen is a single value
            // rather than a type with fields.
            IntroContract.Event.OnBoardingSeen -> onBoardingSeen()
            is IntroContract.Event.SendTimeLimitEvent -> sendTimeLimitEvent(event.time)
        }
    }

    private fun onBoardingSeen() {
        // NonCancellable: the screen is left right after this event, which clears this view model.
        viewModelScope.launch(NonCancellable) {
            dataStoreManager.setOnBoardingSeen()
        }
    }

    /**
     * A cancel stores the reason and an error stores the exception message, which may be null.
     * Only Success reaches the backend, passing the Firebase token with the provider, withMusic
     * and child taken from the same RegisterSocialUi.
     */
    private fun onRegisterSocialResult(registerSocialUi: RegisterSocialUi) { when(registerSocialUi.socialResult) {
        is SocialResult.Canceled -> {
            setState {
                copy(fetchState = RegisterSocialError(registerSocialUi.socialResult.reason))
            }
        }
        is SocialResult.Error -> {
            setState {
                copy(fetchState = RegisterSocialError(registerSocialUi.socialResult.exception.message))
            }
            // The provider is compared with "google" exactly and case-sensitively, so other
            // providers' sign-up errors only reach the state and are not sent to Sentry.
            if(registerSocialUi.provider == "google") {
                sendSignUpError(registerSocialUi.socialResult.exception)
            }

        }
        is SocialResult.Success -> {
            handleFirebaseRegister(registerSocialUi.socialResult.firebaseToken, registerSocialUi.provider, registerSocialUi.withMusic, registerSocialUi.child)
        }
    } }

    /**
     * The tag is set synchronously, but the exception is sent from a coroutine in viewModelScope,
     * so clearing the view model before that coroutine runs can cancel the send.
     */
    private fun sendSignUpError(exception: Exception) {
        analyticsUtils.setSentryTag("google_sign_up_failed", "google_sign_up_failed")
        viewModelScope.launch {
            analyticsUtils.sendUserSentryException(exception)
        }
    }

    /**
     * Follows the same branch layout as onRegisterSocialResult, but uses SocialError and sends no
     * Sentry report on errors.
     */
    private fun onLoginSocialResult(socialResult: SocialResult, provider: String) = when (socialResult) {
        is SocialResult.Canceled -> {
            setState {
                copy(fetchState = SocialError(socialResult.reason))
            }
        }
        is SocialResult.Error -> {
            setState {
                copy(fetchState = SocialError(socialResult.exception.message))
            }
        }
        is SocialResult.Success -> {
            handleFirebaseSignIn(socialResult.firebaseToken, provider)
        }
    }

    private fun handleFirebaseSignIn(
        firebaseToken: String,
        provider: String,
    ) {
        viewModelScope.launch {

            // withContext(coroutineContext) reuses the launched coroutine's own context, so the
            // call runs on the same dispatcher it would use if called directly.
            val res = withContext(coroutineContext) {
                authRepo.loginWithSocial(
                    SocialLoginReq(
                        deviceId = batchUtil.getDeviceId(),
                        provider = provider,
                        token = firebaseToken
                    )
                )
            }
            (res as? BaseRes.Body)?.body?.let {
                // A Body whose body is null neither logs in nor sets an error, so fetchState keeps
                // whatever value it held before this call.
                completeLogin(it)
            }
            // A result that is neither Body nor Error causes no state change at all.
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = LoginSocialError(res.errorKey))
                }
            }

        }
    }
    private fun handleFirebaseRegister(
        firebaseToken: String,
        provider: String,
        withMusic: Boolean,
        child: ChildRequest
    ) {
        viewModelScope.launch {

            // language comes from the state at the moment of the call, so the account is created
            // with the locale currently shown on the screen.
            val res = authRepo.signUpWithSocial(SocialSignUpReq(
                deviceId = batchUtil.getDeviceId(),
                child = child,
                provider = provider,
                token = firebaseToken,
                withMusic = withMusic,
                language = uiState.value.currentLocale
            ))
            (res as? BaseRes.Body)?.body?.let {
                // SignupComplete is sent only on successful sign-up, never on login, and before
                // completeLogin begins the startup fetch.
                analyticsUtils.sendFirebaseEvent("SignupComplete")
                completeLogin(it)
            }
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = RegisterSocialError(res.errorKey))
                }
            }

        }
    }

    /**
     * This only shows the loading state; the provider's result arrives later as
     * OnSocialLoginResult or OnSocialRegisterResult, whose handlers replace it.
     */
    private fun onSocialClick() {
        setState {
            copy(fetchState = FetchState.IsLoading(true))
        }
    }

    /**
     * NoFetch clears any loading or error state, so the screen stops showing the last outcome.
     */
    private fun resetFetchState() {
        setState {
            copy(fetchState = FetchState.NoFetch)
        }
    }

    private fun updateLocale(newLocale: LocaleEnum) {
        viewModelScope.launch {
            // previousLanguage is read before setLocale, so the event records the old locale and
            // the new one.
            analyticsUtils.sendFirebaseEventLanguageChange(
                screenName = "mainScreen",
                previousLanguage = languageUtils.locale.value,
                newLanguage = newLocale.value
            )
            // The locale is applied before the OneSignal and Firebase user properties are set and
            // before the UI state changes, so currentLocale updates last.
            languageUtils.setLocale(newLocale)
            analyticsUtils.oneSignal.userLanguageProperty(newLocale.value)
            analyticsUtils.setFirebaseUserLanguage(newLocale.value)
            setState {
                copy(currentLocale = newLocale)
            }
        }
    }

    /**
     * Loading is set synchronously, before the coroutine starts, so the screen shows it
     * immediately; the scanned code is sent to the backend unchanged.
     */
    private fun onLoginQr(code: String) {
        setState {
            copy(fetchState = FetchState.IsLoading(true))
        }
        viewModelScope.launch {
            val res = withContext(coroutineContext) {
                authRepo.loginWithQr(QrSignInReq(batchUtil.getDeviceId(), code))
            }
            (res as? BaseRes.Body)?.body?.let {
                completeLogin(it)
            }
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = LoginQrError(res.errorKey))
                }
            }

        }

    }

    /**
     * Like onLoginQr, loading is set before the request, and a failure replaces it with LoginError
     * carrying the backend errorKey.
     */
    private fun onLoginEmail(email: String, password: String) {
        setState {
            copy(fetchState = FetchState.IsLoading(true))
        }
        viewModelScope.launch {
            val res = withContext(coroutineContext) {
                authRepo.loginWithEmail(
                    LoginReq(
                        email = email,
                        password = password,
                        deviceId = batchUtil.getDeviceId()
                    )
                )
            }
            (res as? BaseRes.Body)?.body?.let {
                completeLogin(it)
            }
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = LoginError(res.errorKey))
                }
            }

        }
    }

    private fun onRegister(registerUi: RegisterUi) {
        setState {
            copy(fetchState = FetchState.IsLoading(true))
        }
        viewModelScope.launch {
            // Unlike the login handlers, the repository is called directly without withContext;
            // the device id is read again for every request.
            val res = authRepo.signUpWithEmail(
                SignUpReq(
                    email = registerUi.email,
                    password = registerUi.pwd,
                    deviceId = batchUtil.getDeviceId(),
                    child = registerUi.child,
                    language = uiState.value.currentLocale,
                    withMusic = registerUi.withMusic
                )
            )
            (res as? BaseRes.Body)?.body?.let {
                analyticsUtils.sendFirebaseEvent("SignupComplete")
                completeLogin(it)
            }
            if (res is BaseRes.Error) {
                setState {
                    copy(fetchState = RegisterError(res.errorKey))
                }
            }
        }
    }


    /**
     * The steps run in order: the Firebase user id is set from the response, the LoginRes is
     * persisted, and then the startup fetch is started.
     */
    private suspend fun completeLogin(body: LoginRes) {
        analyticsUtils.setFirebaseUserId(body.user.userId)
        dataStoreManager.setUserData(body)
        fetchUserApis()
    }

    /**
     * Although it is suspend, this function returns as soon as it has launched the fetch, so
     * completeLogin does not wait for the startup data. For example, Success(false) emits
     * UserLogged and then resets fetchState to NoFetch, and Cancel stores its error in
     * FetchDateError. Success(true) changes nothing, so the loading state stays on.
     */
    private suspend fun fetchUserApis() {
        setState {
            copy(
                fetchState = FetchState.IsLoading(true)
            )
        }
        // The fetch runs in viewModelScope rather than the caller's coroutine, so it lasts as long
        // as the view model does.
        viewModelScope.launch {
            val result = getStartUpDataUseCase.invoke()
            if (result is CancellableCallResult.Success) {
                if (!result.data) {
                    // The effect is emitted before the state is reset, so the screen receives
                    // UserLogged while loading is still shown.
                    setEffect {
                        IntroContract.Effect.UserLogged
                    }
                    setState {
                        copy(
                            fetchState = FetchState.NoFetch
                        )
                    }
                }
            }
            if (result is CancellableCallResult.Cancel) {
                setState {
                    copy(
                        fetchState = FetchDateError(result.error)
                    )
                }
            }
        }

    }

    /**
     * hasTimeLimit is true only for a positive time; zero or a negative value sends false.
     */
    private fun sendTimeLimitEvent(time: Long) {
        // time is passed through unchanged as pickedTimeInMin and childId is always null; for
        // example, 30 sends hasTimeLimit true with 30.
        analyticsUtils.sendTimeLimitEvent(
            hasTimeLimit = time > 0,
            pickedTimeInMin = time,
            childId = null
        )
    }

}
