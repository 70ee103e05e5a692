/*
 * App-level view model that starts with the locale read from LanguageUtils and reacts to two
 * events. A language update replaces the locale in state through setState. A deep-link event
 * launches a coroutine in viewModelScope that writes the action to DataStoreManager, so the write
 * runs asynchronously and is tied to the view model's lifetime.
 */
package com.selmenia.alifbeekids.ui.screens.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppViewModel @Inject constructor(
    languageUtils: LanguageUtils,
    analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager
): BaseViewModel<AppContract.Event, AppContract.State, AppContract.Effect>(analyticsUtils, initialState = AppContract.State(languageUtils.locale)) {
    /**
     * The when covers the sealed Event type, so a new event needs its own branch here.
     */
    override fun handleEvent(event: AppContract.Event) {
        when(event) {
            is AppContract.Event.UpdateLanguage -> {
                // Only the in-memory locale changes here; nothing is persisted, so a new instance
                // starts again from languageUtils.locale.
                setState { copy(locale = event.locale) }
            }
            is AppContract.Event.SetDeepLink -> {
                setDeepLink(event.deepLinkAction)
            }
        }
    }

    private fun setDeepLink(deepLinkAction: String?) {
        // A missing deep link is stored as an empty string
        viewModelScope.launch {
            // The suspend write runs inside the launched coroutine, so handleEvent returns before
            // the value is stored.
            dataStoreManager.setAppLinkAction(deepLinkAction.orEmpty())
        }
    }
}
