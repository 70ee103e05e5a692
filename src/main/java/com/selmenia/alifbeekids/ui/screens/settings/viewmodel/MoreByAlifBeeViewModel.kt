/*
 * Fills the state once, at construction, with the app list read from the file store in the
 * language of the current locale. Card clicks are not handled in state; each one becomes an effect
 * carrying the clicked URL for the UI to open. When the store has no app data, the state is left
 * as it was.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datastore.FileStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoreByAlifBeeViewModel @Inject constructor(
    private val languageUtils: LanguageUtils,
    private val fileStoreManager: FileStoreManager,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<MoreByAlifBeeContract.Event, MoreByAlifBeeContract.State, MoreByAlifBeeContract.Effect>(
    analyticsUtils = analyticsUtils,
    initialState = MoreByAlifBeeContract.State()
) {

    /**
     * The list is read only here, when the ViewModel is created; nothing shown reloads it later.
     */
    init {
        fetchOurApps()
    }

    override fun handleEvent(event: MoreByAlifBeeContract.Event) {
        when (event) {
            is MoreByAlifBeeContract.Event.OnAppCardClicked -> {
                // The URL is passed on unchanged; opening it is left to whatever collects the
                // effect.
                setEffect { MoreByAlifBeeContract.Effect.OpenAppStoreLink(event.appUrl) }
            }
        }
    }

    private fun fetchOurApps() {
        // Keeps an already filled list from being replaced; on the init call the state is the
        // initial one, so its list is empty.
        if (uiState.value.ourAppList.isEmpty()) {
            // A null outAppsData skips setState entirely, so the list stays empty.
            fileStoreManager.outAppsData?.let { outAppData ->
                setState {
                    copy(
                        // Unrecognized locales fall back to the English list
                        ourAppList = when (languageUtils.locale) {
                            LocaleEnum.En -> outAppData.enList
                            LocaleEnum.Ar -> outAppData.arList
                            LocaleEnum.Tr -> outAppData.trList
                            LocaleEnum.Es -> outAppData.esList
                            LocaleEnum.Uz -> outAppData.uzList
                            LocaleEnum.De -> outAppData.deList
                            LocaleEnum.UNRECOGNIZED -> outAppData.enList
                        }
                    )
                }
            }
        }
    }
}
