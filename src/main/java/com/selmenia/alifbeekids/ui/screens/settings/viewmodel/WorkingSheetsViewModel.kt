/*
 * Gives the worksheets screen the user's token paired with the worksheet URL, combined from two
 * data store flows. The initial state stores the current locale value as the user language. Events
 * are ignored.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WorkingSheetsViewModel @Inject constructor(
    dataStoreManager: DataStoreManager,
    languageUtils: LanguageUtils,
    analyticsUtils: AnalyticsUtils,
) : BaseViewModel<WorkingSheetsContract.Event, WorkingSheetsContract.State, WorkingSheetsContract.Effect>(
    analyticsUtils = analyticsUtils,
    initialState = WorkingSheetsContract.State(
        userLang = languageUtils.locale.value,
    ),
) {
    /**
     * Emits a new pair whenever either flow emits, but only after both have emitted once, so
     * collectors see the empty pair until then. WhileSubscribed(5000) keeps collecting upstream
     * for five seconds after the last subscriber leaves.
     */
    val tokenAndWorksheetUrl: StateFlow<Pair<String, String>> =
        combine(
            dataStoreManager.userData,
            dataStoreManager.generalData,
        ) { userData, generalData ->
            return@combine Pair(userData.token, generalData.workSheetUrl)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = Pair("", ""),
        )

    override fun handleEvent(event: WorkingSheetsContract.Event) = Unit
}
