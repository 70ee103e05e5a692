/*
 * Resolves the podcast link for the podcast screen. At creation it reads cached parent-area data
 * from FileStoreManager, or fetches initial params from UserRepo when nothing is cached. Either
 * way it picks the area list for the current locale and scans it for a podcast node. Events reset
 * an error back to idle or retry the fetch.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.common.ParentAreaViewTypes
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.FileStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PodcastViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val fileStoreManager: FileStoreManager,
    private val languageUtils: LanguageUtils,
    analyticsUtils: AnalyticsUtils,
) : BaseViewModel<PodcastContract.Event, PodcastContract.State, PodcastContract.Effect>(
    analyticsUtils = analyticsUtils,
    initialState = PodcastContract.State()
) {

    /**
     * Runs once per instance, so cached data wins and the network is used only when no cached data
     * is found.
     */
    init {
        val homeParentAreaData = fileStoreManager.homeParentAreaData
        if (homeParentAreaData != null) {
            getPodcastUrl(
                when (languageUtils.locale) {
                    LocaleEnum.En -> homeParentAreaData.en
                    LocaleEnum.Tr -> homeParentAreaData.tr
                    LocaleEnum.Ar -> homeParentAreaData.ar
                    LocaleEnum.Es -> homeParentAreaData.es
                    LocaleEnum.Uz -> homeParentAreaData.uz
                    LocaleEnum.De -> homeParentAreaData.de
                    // An unrecognized locale falls back to the English list.
                    LocaleEnum.UNRECOGNIZED -> homeParentAreaData.en
                }
            )
        } else {
            fetchInitialParams()
        }
    }

    override fun handleEvent(event: PodcastContract.Event) {
        when (event) {
            is PodcastContract.Event.OnErrorDismissed -> setState { copy(fetchState = PodcastContract.FetchState.NoFetch) }
            is PodcastContract.Event.FetchInitialParams -> fetchInitialParams()
        }
    }

    /**
     * Loading is set synchronously before launching, so progress shows at once. The coroutine
     * later replaces it with NoFetch or an error state.
     */
    private fun fetchInitialParams() {
        setState { copy(fetchState = PodcastContract.FetchState.IsLoading(true)) }
        viewModelScope.launch {
            val response = userRepo.initialParams()
            // A Body with a null body skips URL resolution, just like any non-Body response.
            val r = (response as? BaseRes.Body)?.body
            if (r != null) {
                getPodcastUrl(
                    when (languageUtils.locale) {
                        LocaleEnum.En -> r.homeParentArea.en
                        LocaleEnum.Tr -> r.homeParentArea.tr
                        LocaleEnum.Ar -> r.homeParentArea.ar
                        LocaleEnum.Es -> r.homeParentArea.es
                        LocaleEnum.Uz -> r.homeParentArea.uz
                        LocaleEnum.De -> r.homeParentArea.de
                        LocaleEnum.UNRECOGNIZED -> r.homeParentArea.en
                    }
                )
            }
            // Only an Error response records its key; any other response clears the loading
            // state.
            if (response is BaseRes.Error) setState { copy(fetchState = PodcastContract.FetchState.FetchInitialParams(response.errorKey)) }
            else setState { copy(fetchState = PodcastContract.FetchState.NoFetch) }
        }
    }

    /**
     * Only Single-type areas are searched, and the slug match ignores case. If several nodes
     * match, each one calls setState in order and the last URL remains. If none match, podcastUrl
     * keeps its previous value.
     */
    private fun getPodcastUrl(parentAreaHomeData: List<ParentArea>) {
        parentAreaHomeData.forEach {
            when (it.itemType) {
                ParentAreaViewTypes.Single -> {
                    it.nodes.forEach { node ->
                        if (node.slug.equals("podcast", ignoreCase = true)) {
                            // Setting NoFetch here also clears the loading state set by
                            // fetchInitialParams.
                            setState { copy(fetchState = PodcastContract.FetchState.NoFetch, podcastUrl = node.url) }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
