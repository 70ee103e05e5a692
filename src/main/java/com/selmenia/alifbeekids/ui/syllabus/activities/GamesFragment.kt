/*
 * Hosts one downloaded syllabus game and moves on when it ends. The arguments choose the game
 * folder and the intent type. GamesViewImpl reports start, finish, errors and back presses to this
 * fragment as its listener. A java.util.Timer counts the seconds played. On finish the fragment
 * updates the syllabus, submits progress for a real collection activity, plays the victory sound
 * and picks the next screen. Failed downloads reported by the view model redirect to the download
 * screen.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.activities.view.GamesView
import com.selmenia.alifbeekids.ui.syllabus.activities.view.GamesViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.sendUserSentryException
import com.selmenia.alifbeekids.utils.setSentryTag
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plays a downloaded game (externalCacheDir/activities/<activityId>_<actVersion>) in GamesViewImpl,
 * as MediaFragment plays a video: the seconds played go to submitProgress when the game finishes,
 * then the next activity of the collection opens. A game whose index.html fails to load is
 * deleted and downloaded again.
 */
class GamesFragment : BaseFragment(), GamesView.OnBtnClickedListener {

    private val mViewModel: SyllabusViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; it is 0 when no child id was stored.
     */
    private val childId: Long = SharedPref.getValue("SYLLABUS_CHILD_ID", 0L)

    /**
     * Only type 0 chains into the next activity. Type 2 sends 1 as the source flag in analytics
     * and progress calls; other types send 0.
     */
    var intentType = 0
    var activityId = 0L
    var collActId = 0L
    /**
     * Forms the game folder key together with activityId: activity 42 at version 3 becomes 42_3.
     */
    var actVersion = 1

    lateinit var mView: GamesView
    private var timer: Timer? = null
    private var timeInSeconds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner, so the system back press reaches
        // onBackClicked only while the fragment is started, and the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) { onBackClicked() }
        arguments?.let {
            intentType = it.getInt(INTENT_TYPE, 0)
            activityId = it.getLong(ACT_ID, 0L)
            collActId = it.getLong(COLL_ACT_ID, 0L)
            actVersion = it.getInt(ACT_VER, 1)
        }
        (activity as? BaseActivity)?.let {
            // Runs only when hosted by a BaseActivity. The screen is kept on while the game runs,
            // and the flag is cleared again in onDestroy. MyApp's media player and the activity's
            // music are stopped.
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            MyApp.killMediaPlayer()
            it.stopPlayingMusic(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = GamesViewImpl(
            inflater, container, "${activityId}_$actVersion",
            SharedPref.getValue("SYLLABUS_CHILD_GENDER", "m"), MyApp.isMusicMuted(), intentType
        )
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null body is ignored. The failed activity is reset before navigating, so the same
        // failure is not handled twice when the observer receives the held value again. A null
        // version falls back to the current actVersion.
        mViewModel.failedCollAct.observe(viewLifecycleOwner) { model ->
            val failed = model.body ?: return@observe
            mViewModel.resetFailedGame()
            findNavController().navigate(
                GamesFragmentDirections.actionGamesFragmentToDownloadFragment(
                    failed.activityId, failed.version ?: actVersion, failed.fileName ?: "", failed.iconUrl ?: "", failed.id
                )
            )
        }
    }

    /**
     * The timer is cancelled before the web view and the view are torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        destroyTimer()
        mView.destroyWebView()
        mView.destroyView()
    }

    override fun onDestroy() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onBackClicked() {
        // As in MediaFragment: intent types 0 and 2 report a cancel, 2 coming from favourites.
        if (intentType == 0 || intentType == 2) {
            // A new scope on mApiDispatcher, not tied to the lifecycle, so the navigateUp that
            // follows does not cancel the cancel event.
            CoroutineScope(mApiDispatcher).launch {
                mViewModel.sendFirebaseEventActivityCanceled(collActId, if (intentType == 2) 1 else 0)
            }
        }
        findNavController().navigateUp()
    }

    override fun onGameStarted() {
        CoroutineScope(mApiDispatcher).launch {
            mViewModel.sendFirebaseEventActivityStart(collActId, if (intentType == 2) 1 else 0)
        }
        // The timer thread is not a daemon. With an initial delay of 0 the first tick runs at
        // once, so a game finished after 10.5 seconds reports 11.
        timer = Timer("game_time_counter", false)
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                timeInSeconds++
            }
        }, 0, 1000)
    }

    override fun onGameFinished() {
        // The timer stops before timeInSeconds is read, so the submitted count no longer grows.
        destroyTimer()
        // updateSyllabus runs even when the fragment is already detached; the rest needs the
        // activity for the token and the sound.
        mViewModel.updateSyllabus(collActId)
        val mActivity = activity ?: return
        if (collActId > 0) {
            mViewModel.submitProgress(
                Utils.getUserToken(mActivity),
                SubmitAnswerModel.Request(childId, collActId, timeInSeconds),
                if (intentType == 2) 1 else 0
            )
        }
        MyApp.playAudioFromResources(mActivity, R.raw.victory, 0.3f)
        // The choice of the next screen waits until the fragment is resumed. Types other than 0
        // pass null and so go back.
        lifecycleScope.launchWhenResumed {
            handleNextActivity(if (intentType == 0) mViewModel.getNextActivity(activityId) else null)
        }
    }

    private fun handleNextActivity(nextActivity: CollectionActivityEntity?) {
        // Chains only into an unlocked, unfinished activity, as MediaFragment does; anything else
        // goes back.
        if (nextActivity == null || !nextActivity.unlocked || nextActivity.finished) {
            findNavController().navigateUp()
        } else if (nextActivity.type != ActivityType.GAME.nameValue) {
            findNavController().navigate(
                GamesFragmentDirections.actionGamesFragmentToMediaFragment(
                    0, nextActivity.streamUrl ?: "", nextActivity.activityId, nextActivity.id
                )
            )
        } else if (nextActivity.version != null && nextActivity.version != nextActivity.oldVersion) {
            findNavController().navigate(
                GamesFragmentDirections.actionGamesFragmentToDownloadFragment(
                    nextActivity.activityId, nextActivity.version!!, nextActivity.fileName ?: "",
                    nextActivity.iconUrl ?: "", nextActivity.id
                )
            )
        } else {
            findNavController().navigate(
                GamesFragmentDirections.actionGamesFragmentSelf(
                    0, nextActivity.activityId, nextActivity.id, nextActivity.version ?: 1
                )
            )
        }
    }

    override fun onLoadingAnimEnded() {
        // When the fragment has no view, as after onDestroyView, the loading layout is left alone.
        if (view != null) mView.hideLoadingLayout()
    }

    /** Arrives on the view's timer thread. A console error is only reported; a missing game file deletes the game. */
    override fun onGameError(fromConsole: Boolean, errorMsg: String, sentryErrTag: String, gameId: String) {
        setSentryTag("Path", "activity_$gameId")
        setSentryTag("game_issue", sentryErrTag)
        sendUserSentryException(Exception(errorMsg), "game_issue")
        if (!fromConsole) mViewModel.deleteGames(activityId, collActId)
    }

    /**
     * Calling it again does nothing, since timer is null by then.
     */
    private fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Keys read from the arguments in onCreate.
     */
    companion object {
        const val INTENT_TYPE = "intentType"
        const val ACT_ID = "activityId"
        const val COLL_ACT_ID = "collActId"
        const val ACT_VER = "actVersion"
    }
}
