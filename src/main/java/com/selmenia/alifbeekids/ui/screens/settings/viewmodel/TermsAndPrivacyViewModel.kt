/*
 * Loads the terms and privacy URLs for the current app locale once, when the view model is
 * created. Each lookup reads one snapshot of the general data from the data store and updates
 * state only if an entry for that locale exists. Events are ignored.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class TermsAndPrivacyViewModel @Inject constructor(
    private val languageUtils: LanguageUtils,
    private val dataStoreManager: DataStoreManager,
    analyticsUtils: AnalyticsUtils,
) : BaseViewModel<TermsAndPrivacyContract.Event, TermsAndPrivacyContract.State, TermsAndPrivacyContract.Effect>(
    analyticsUtils = analyticsUtils,
    initialState = TermsAndPrivacyContract.State(),
) {
    init {
        // Both lookups run one after the other in a single coroutine in the view model scope, so
        // the terms URL is set before the privacy lookup starts.
        viewModelScope.launch {
            getTermsUrl()
            getPrivacyUrl()
        }
    }

    private suspend fun getTermsUrl() {
        // first() takes one snapshot, so later changes to general data do not update the URL
        // shown.
        val generalData = dataStoreManager.generalData.first()
        val terms = generalData.termsUrls.find {
            it.locale == languageUtils.locale
        }
        // With no entry for the locale, state keeps its current URL, which starts as the empty
        // default.
        terms?.let {
            setState {
                copy(
                    termsUrl = it.url,
                )
            }
        }
    }

    private suspend fun getPrivacyUrl() {
        val generalData = dataStoreManager.generalData.first()
        val privacy = generalData.privacyUrls.find {
            it.locale == languageUtils.locale
        }
        privacy?.let {
            setState {
                copy(
                    privacyUrl = it.url,
                )
            }
        }
    }

    override fun handleEvent(event: TermsAndPrivacyContract.Event) = Unit
}
