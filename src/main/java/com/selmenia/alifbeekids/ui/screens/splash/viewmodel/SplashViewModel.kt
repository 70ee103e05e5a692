/*
 * Runs the splash screen's startup sequence and sets the flag that lets the screen navigate on.
 * Initial params are fetched and the app version is checked, which emits either an update effect
 * or a notification-permission check. Once the permission has been checked, the stored login
 * decides whether startup data is fetched or unauthenticated data is cleared.
 * `pearsonSplashNavigate` becomes true only when both `splashVideoWatched` and
 * `splashApisCallFinished` are true, and whichever of the two arrives second sets it.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.BuildConfig
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.general.InitialParamsRes
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.usecase.ClearUnAuthUseCase
import com.selmenia.alifbeekids.usecase.GetStartUpDataUseCase
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val analyticsUtils: AnalyticsUtils,
    private val userRepo: UserRepo,
    private val getStartUpDataUseCase: GetStartUpDataUseCase,
    private val clearUnAuthUseCase: ClearUnAuthUseCase,
    private val dataStoreManager: DataStoreManager
) : BaseViewModel<SplashContract.Event, SplashContract.State, SplashContract.Effect>(
    analyticsUtils,
    SplashContract.State()
) {

    /**
     * The params request starts as soon as the view model is created, with no event needed.
     */
    init {
        fetchInitialParams()
    }

    override fun handleEvent(event: SplashContract.Event) {
        when (event) {
            SplashContract.Event.FetchInitialParams -> {
                fetchInitialParams()
            }
            SplashContract.Event.OnCheckNotificationPermission -> {
                setEffect { SplashContract.Effect.CheckNotificationPermission }
            }
            SplashContract.Event.OnPermissionChecked -> {
                checkUserLogged()
            }
            SplashContract.Event.SplashVideoWatched -> {
                // If the API calls have not finished yet, the flag stays unchanged. The API-finish
                // paths set it later, once they see `splashVideoWatched` is true.
                setState {
                    copy(
                        splashVideoWatched = true,
                        pearsonSplashNavigate = if (splashApisCallFinished) true else pearsonSplashNavigate
                    )
                }
            }
            // Retries only the startup-data call and skips the version and login checks, so it
            // fits after a `FetchDateError`.
            SplashContract.Event.FetchDate -> fetchUserApis()
        }
    }

    private fun fetchInitialParams() {
        setState { copy(fetchState = SplashContract.FetchState.IsLoading(true)) }

        viewModelScope.launch {
            val res = userRepo.initialParams()
            (res as? BaseRes.Body)?.body?.let {
                checkAppVersion(it)
            }
            // On error the loading state is replaced by the error key, and the
            // `FetchInitialParams` event can retry.
            if (res is BaseRes.Error) {
                setState { copy(fetchState = SplashContract.FetchState.InitialParamsError(res.errorKey)) }
            }
        }
    }

    private suspend fun checkAppVersion(initialParams: InitialParamsRes) {
        // Versions are compared as integers from `convertVersionToInt`, so the ordering depends on
        // that conversion.
        val currentAppVersion = Utils.convertVersionToInt(BuildConfig.VERSION_NAME)
        val minimumAppVersion =
            Utils.convertVersionToInt(initialParams.androidPlatform.minVersion)
        val appVersion = Utils.convertVersionToInt(initialParams.androidPlatform.appVersion)
        // The store URL and the params are saved before any effect is emitted, so an update prompt
        // can already read them.
        setState { copy(updateStoreUrl = initialParams.androidPlatform.updateStoreUrl) }
        dataStoreManager.setInitialData(initialParams)

        // Below the minimum version, `AppUpdate(true)` is emitted. Below the latest version but at
        // or above the minimum, `AppUpdate(false)` is emitted. Otherwise the flow moves on to the
        // permission check.
        if (currentAppVersion < minimumAppVersion) {
            setEffect { SplashContract.Effect.AppUpdate(true) }
        } else if (currentAppVersion < appVersion) {
            setEffect { SplashContract.Effect.AppUpdate(false) }
        } else {
            setEffect { SplashContract.Effect.CheckNotificationPermission }
        }
    }

    private fun checkUserLogged() {
        viewModelScope.launch {
            // `first()` takes a single snapshot of the stored user data and does not keep
            // observing it.
            val userData = dataStoreManager.userData.first()
            if (!userData.loggedIn) {
                // Users who are not logged in are reported to analytics with user id 0.
                analyticsUtils.setFirebaseUserId(0L)
                analyticsUtils.setFirebaseUserMusic(dataStoreManager.userData.first().withoutMusic)
                setState {
                    copy(
                        fetchState = SplashContract.FetchState.NoFetch,
                        splashApisCallFinished = true,
                        pearsonSplashNavigate = if (splashVideoWatched) true else pearsonSplashNavigate
                    )
                }
            } else {
                // A logged-in user with an empty token is not trusted for API calls. Their
                // unauthenticated data is cleared and they finish the same way as a guest.
                if (userData.token.isNotEmpty()) {
                    fetchUserApis()
                } else {
                    clearUnAuthUseCase()
                    setState {
                        copy(
                            fetchState = SplashContract.FetchState.NoFetch,
                            splashApisCallFinished = true,
                            pearsonSplashNavigate = if (splashVideoWatched) true else pearsonSplashNavigate
                        )
                    }
                }
            }
        }
    }

    private fun fetchUserApis() {
        setState { copy(fetchState = SplashContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val res = getStartUpDataUseCase()
            // Success completes the API side and sets the navigation flag if the video has already
            // been watched.
            if (res is CancellableCallResult.Success) {
                setState {
                    copy(
                        fetchState = SplashContract.FetchState.NoFetch,
                        splashApisCallFinished = true,
                        pearsonSplashNavigate = if (splashVideoWatched) true else pearsonSplashNavigate
                    )
                }
            }
            // On `Cancel` the error is stored in `FetchDateError`, and the `FetchDate` event can
            // retry.
            if (res is CancellableCallResult.Cancel) {
                setState { copy(fetchState = SplashContract.FetchState.FetchDateError(res.error)) }
            }
        }
    }
}
