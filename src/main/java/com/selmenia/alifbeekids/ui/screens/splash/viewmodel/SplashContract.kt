/*
 * Declares the events, one-shot effects, fetch states and single immutable state exchanged between
 * a splash-screen view model and its UI; State carries the current FetchState alongside plain
 * flags.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState

class SplashContract {

    sealed class Event : UiEvent {
        data object FetchDate : Event()
        data object SplashVideoWatched : Event()
        data object OnCheckNotificationPermission : Event()
        data object OnPermissionChecked : Event()
        data object FetchInitialParams : Event()
    }

    sealed class Effect : UiEffect {
        data class AppUpdate(val forceUpdate: Boolean) : Effect()
        data object CheckNotificationPermission : Effect()
    }

    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()
        data class FetchDateError(override val error: String? = null) : FetchState()
        data class InitialParamsError(override val error: String? = null) : FetchState()
        data class IsLoading(val isLoading: Boolean, override val error: String? = null) : FetchState()

        /**
         * Yields isLoading only for IsLoading and false for every other case, e.g. IsLoading(true)
         * gives true, NoFetch gives false; as a member extension it needs a FetchState dispatch
         * receiver in scope.
         */
        val FetchState.loading
            get() = (this as? FetchState.IsLoading)?.isLoading ?: false
    }

    /**
     * Every default is empty: NoFetch, blank url, all flags false; as a data class it is changed
     * through copy.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val updateStoreUrl: String = "",
        val splashApisCallFinished: Boolean = false,
        val splashVideoWatched: Boolean = false,
        val pearsonSplashNavigate: Boolean = false
    ) : UiState

}
