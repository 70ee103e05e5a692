/*
 * Shows a series' episode list and decides, by access level, whether a tapped episode may open. On
 * create it builds the MVC view and registers itself as the view's listener. It then either reuses
 * episodes from the process-wide EpisodeCache or loads page 1 from the repository on a background
 * coroutine, caching the result. In both cases the UI refresh is handed to EpisodesUpdate on the
 * main thread. Clicks and back presses both pass through consumeClick, and an allowed click starts
 * MediaActivity with the episode's id and video URL as extras.
 */
package com.selmenia.alifbeekids.ui.syllabus.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.syllabus.activities.media.MediaActivity
import com.selmenia.alifbeekids.datalayer.models.common.MediaType
import common.core.app.data.model.common.DialogData
import common.core.app.data.model.syllabus.series.episode.Episode
import common.core.app.data.session.EpisodeCache
import common.core.app.data.session.ErrorDialogs
import common.core.app.data.source.local.AppPreferences
import common.core.app.ui.base.mvc.BaseMvcActivity
import common.core.app.ui.syllabus.series.EpisodesUpdate
import common.core.app.ui.syllabus.series.header.listeners.BackPressListener
import common.core.app.ui.syllabus.series.view.SeriesMvcView
import common.core.app.ui.syllabus.series.view.SeriesMvcViewImpl
import common.core.app.ui.syllabus.series.view.listeners.EpisodeClickListener
import helpers.extensions.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LimitedTrialCallbacks
import unnamed.TrialEndedCallbacks

class SeriesActivity : BaseMvcActivity(providesRouter = true), EpisodeClickListener, BackPressListener {

    lateinit var mMvcView: SeriesMvcView
    /**
     * Read from the shared cache once, when the activity is constructed; null here is what makes
     * onCreate fetch instead of reusing a list.
     */
    var episodes = EpisodeCache.episodes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val seriesView = SeriesMvcViewImpl(LayoutInflater.from(this), null, this)
        mMvcView = seriesView
        seriesView.listener = this

        setupScreen(true)

        setContentView(mMvcView.rootView())

        episodes?.apply {
            runOnUiThread(EpisodesUpdate(this@SeriesActivity))
        } ?: run {
            fetchEpisodes()
        }
    }

    private fun fetchEpisodes() {
        val requestParam = AppHelpers.getRequestParam(this)
        // The request runs off the main thread, so the refresh below must be posted with
        // runOnUiThread.
        CoroutineScope(backgroundContext).launch {
            val episodesResult = withContext(backgroundContext) {
                repository.getEpisodes(requestParam, 1)
            }

            // apply returns its receiver, so the elvis branch runs only when the repository
            // returned null; the dialog's dismiss action is empty.
            episodesResult?.apply {
                    this@SeriesActivity.episodes = episodes
                    // Filling the cache lets a later SeriesActivity skip the fetch.
                    EpisodeCache.episodes = episodes!!
                    runOnUiThread(EpisodesUpdate(this@SeriesActivity))
                } ?:

                // Offer a retry when loading failed
                ErrorDialogs.show(this@SeriesActivity, { fetchEpisodes() }, {})
        }
    }

    fun openEpisode(episode: Episode) {
        prepareNavigation(true)

        val b = Bundle()
        b.putSerializable("type", MediaType.Episode)
        b.putInt("episodeId", episode.id.toInt())
        b.putString("videoUrl", episode.videoUrl)

        AppHelpers.openActivity(this, Intent(this, MediaActivity::class.java).putExtras(b), true)
    }

    override fun onEpisodeClick(episode: Episode) {
        // A null from consumeClick drops the click entirely.
        consumeClick()?.let {
            val entryType = AppHelpers.getEntryType()
            val isFullAccess = AppPreferences.preferences.getBoolean("IS_FULL_ACCESS", false)
            // Both comparisons ignore case; IS_FULL_ACCESS, default false, unlocks every episode
            // whatever the entry type.
            if (entryType.equals("premium",true) || isFullAccess) {
                openEpisode(episode)
            } else {
                if (entryType.equals("trial",true)) {
                    // Trial users may open only the episode with order 1; any other order shows a
                    // non-cancelable limited-trial dialog.
                    if (episode.order == 1) {
                        openEpisode(episode)
                    } else {
                        ErrorDialogs.data = DialogData(R.string.limited_trial_mode_msg, 1, null)
                        ErrorDialogs.show(this,
                            LimitedTrialCallbacks.onConfirm,
                            LimitedTrialCallbacks.onDismiss,
                            customImage = R.drawable.dialog_beard,
                            titleResId = R.string.limited_trial_mode,
                            messageColor = R.color.green,
                            buttonTextResId = R.string.ok,
                            buttonOffBackground = R.drawable.blue_gray_button_off,
                            buttonOnBackground = R.drawable.blue_gray_button_on,
                            onButtonClick = LimitedTrialCallbacks.onButtonClick,
                            cancelable = false
                        )
                    }
                } else {
                    // Any entry type other than premium or trial lands here. The title's {0} is
                    // replaced by the stored trial length, so with no TRIAL_PERIOD saved, {0}
                    // becomes 7.
                    val trialDays = AppPreferences.preferences.getInt("TRIAL_PERIOD", 7)
                    val messageTitle = getString(R.string.trial_has_ended_title)
                        .replace("{0}", "$trialDays")

                    ErrorDialogs.data = DialogData(R.string.trial_has_ended_msg, 1, null)
                    ErrorDialogs.show(this,
                        TrialEndedCallbacks.onConfirm,
                        TrialEndedCallbacks.onDismiss,
                        customImage = R.drawable.dialog_beard,
                        messageColor = R.color.green,
                        buttonTextResId = R.string.ok,
                        buttonOffBackground = R.drawable.blue_gray_button_off,
                        buttonOnBackground = R.drawable.blue_gray_button_on,
                        onButtonClick = TrialEndedCallbacks.onButtonClick,
                        cancelable = false,
                        messageTitle = messageTitle
                        )
                }
            }
        }
    }

    override fun handleBack() {
        // Back presses share the consumeClick gate with episode clicks before the default back
        // behaviour runs.
        consumeClick()?.let {
            super.onBackPressed()
        }
    }
}
