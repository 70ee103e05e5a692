/*
 * Plays one video activity of a syllabus collection, reading its mode, ids and stream URL from the
 * fragment arguments and handing playback to a MediaView whose callbacks drive the rest. A
 * one-second Timer counts watched seconds while playback has started and the fragment is resumed,
 * and that count is submitted with progress when the video ends. Back handling first leaves
 * fullscreen while a video plays and otherwise navigates up. After completion, Continue looks up
 * the next activity (only when intentType is 0) and opens a download, game or media screen for it,
 * or goes back.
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
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.activities.view.MediaView
import com.selmenia.alifbeekids.ui.syllabus.activities.view.MediaViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.createLoadingActTrace
import com.selmenia.alifbeekids.utils.sendUserSentryException
import com.selmenia.alifbeekids.utils.setFirebaseCrashlyticsCustomKey
import com.selmenia.alifbeekids.utils.setSentryTag
import com.selmenia.alifbeekids.utils.updateUserMetaData
import com.selmenia.alifbeekids.utils.Utils
import com.google.firebase.perf.metrics.Trace
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaFragment : BaseFragment(), MediaView.OnBtnClickedListener {

    private val mViewModel: SyllabusViewModel by activityViewModels()
    /**
     * Read once, when the fragment is constructed, with 0 as the default; it is the child id sent
     * in the progress request.
     */
    private val childId: Long = SharedPref.getValue("SYLLABUS_CHILD_ID", 0L)

    /**
     * A value of 2 becomes flag 1 in analytics and progress calls, and any other value becomes 0.
     * Only 0 triggers the next-activity lookup on Continue.
     */
    var intentType = 0
    var videoURL = ""
    var activityId = 0L
    var collActId = 0L

    lateinit var mView: MediaView
    /**
     * The Timer exists from construction, so the first onResume sees it as non-null and does not
     * start counting; counting starts in videoStarted.
     */
    private var timer: Timer? = Timer()
    /**
     * Incremented on the timer thread and never reset, so it adds up across pauses and resumes.
     */
    private var timeInSeconds = 0
    private var firstOpen = true
    /**
     * Started in onCreate only when arguments exist, and stopped in videoStarted, so it spans the
     * time until playback begins.
     */
    private var loadingTrace: Trace = createLoadingActTrace()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the player is fullscreen and playing, back only closes fullscreen. Otherwise the
        // callback disables itself before navigating up, so repeated presses run the navigation
        // once.
        activity?.onBackPressedDispatcher?.addCallback(this /* lifecycle owner */) {
            if (!mView.getFullscreenVar() || !mView.getVideoPlayingState()) {
                if (isEnabled) {
                    isEnabled = false
                    onFragBackPressed()
                }
            } else {
                mView.closeFullScreen()
            }
        }
        // Without arguments the fields keep their defaults of 0 and "", and the trace is never
        // started.
        arguments?.let {
            intentType = it.getInt(INTENT_TYPE, 0)
            activityId = it.getLong(ACT_ID, 0L)
            videoURL = it.getString(VIDEO_URL, "")
            collActId = it.getLong(COLL_ACT_ID, 0L)
            loadingTrace.putAttribute("activity", activityId.toString())
            loadingTrace.start()
        }
        (activity as? BaseActivity)?.let {
            // The screen stays on until onDestroy clears the flag, and any app media player and
            // music are stopped before the video plays.
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            MyApp.killMediaPlayer()
            it.stopPlayingMusic(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // videoURL must already hold the argument value from onCreate when the view is built here.
        mView = MediaViewImpl(inflater, container, videoURL)
        mView.setListener(this@MediaFragment)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped and the counter cancelled before the view is torn down.
        mView.stopVideo()
        destroyTimer()
        mView.destroyView()
    }

    override fun onDestroy() {
        (activity as? BaseActivity)?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the count, and destroyTimer sets timer to null so onResume knows to
        // restart it.
        destroyTimer()
        mView.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        if (firstOpen) {
            firstOpen = false
            sendFirebaseScreenNames("episodeVideoScreen")
        }
        if (timer == null) setTimer()
        mView.resumeVideo()
    }

    override fun onBackClicked() {
        if (mView.getFullscreenVar() && mView.getVideoPlayingState()) {
            mView.closeFullScreen()
            return
        }
        // Only modes 0 and 2 log a cancel event. It runs in a new scope on mApiDispatcher that is
        // not tied to this fragment, so it can still complete after navigateUp.
        if (intentType == 0 || intentType == 2) {
            CoroutineScope(mApiDispatcher).launch {
                mViewModel.sendFirebaseEventActivityCanceled(collActId, if (intentType == 2) 1 else 0)
            }
        }
        onFragBackPressed()
    }

    private fun onFragBackPressed() {
        findNavController( ).navigateUp( )
    }

    override fun videoStarted() {
        loadingTrace.stop()
        CoroutineScope(mApiDispatcher).launch {
            mViewModel.sendFirebaseEventActivityStart(collActId, if (intentType == 2) 1 else 0)
        }
        // Restarts counting without resetting timeInSeconds.
        setTimer()
    }

    override fun videoEnded() {
        // updateSyllabus runs for any id, but progress is submitted only for a positive collActId
        // with an attached activity; after 95 ticks the request carries 95 seconds.
        mViewModel.updateSyllabus(collActId)
        if (collActId > 0) {
            activity?.let {
                mViewModel.submitProgress(
                    Utils.getUserToken(it),
                    SubmitAnswerModel.Request(childId, collActId, timeInSeconds),
                    if (intentType == 2) 1 else 0
                )
            }
        }
    }

    private fun goToActsScreen() {
        onFragBackPressed()
    }

    override fun videoFailed() {
        setFirebaseCrashlyticsCustomKey("video_issue", "activity_$activityId")
        setSentryTag("error", "video_issue")
        setSentryTag("Path", "activity_$activityId")
        // The crash key and tags are set before the exception is sent, so they are attached to
        // that report.
        sendUserSentryException(null, "video_issue")
        showDownloadErrMsg()
    }

    private fun showDownloadErrMsg() {
        activity?.let { mActivity ->
            ErrorObject.instance = ErrorModel(R.string.internal_server_error, 1, null)
            ErrorObject.showBottomDialog(mActivity, {
                mActivity.lifecycleScope.launchWhenResumed {
                    findNavController().navigate(
                        MediaFragmentDirections.actionMediaFragmentSelf(
                            intentType,
                            videoURL,
                            activityId,
                            collActId
                        )
                    )
                }
            }, {}, 0, 0, 0,
                R.string.retry, 0, ({
                    goToActsScreen()
                }), 0, true, false, "", false)
        }
    }

    override fun runHideLoader() {
        // Hiding the loader is forced onto the main thread because the view callback may arrive on
        // another thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                mView.hideLoader()
            }
        }
    }

    override fun resetWindowSysUI() {
        // The layout flags let content extend behind the hidden bars, and sticky immersive mode
        // keeps the bars hidden after a touch.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // Hide navigation bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or      // Hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY   // To retain hidden bars even on clicking
    }

    override fun forceWindowSysUIHide() {
        // Only the hide and immersive flags are set, which drops any layout flags set earlier.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onLoadingAnimEnded() {
        // The animation callback can arrive after the view is destroyed, so it does nothing
        // without a view.
        if (view != null) mView.hideLoadingLayout()
    }

    private fun observeViewModel() {
    }

    override fun onContinueClicked() {
        // Returns early, ignoring the click, whenever clickDelayed yields null.
        if (clickDelayed() == null) return
        lifecycleScope.launchWhenResumed {
            var nextActivity: CollectionActivityEntity? = null
            if (intentType == 0) {
                nextActivity = mViewModel.getNextActivity(activityId)
                // The completion count is updated only in mode 0, together with the next-activity
                // lookup.
                sendAfterCompleteAnalytics()
            }
            activity?.let {
                MyApp.playAudioFromResources(it, R.raw.victory, 0.3f)
            }
            handleNextActivity(nextActivity)
        }
    }

    private fun handleNextActivity(nextActivity: CollectionActivityEntity?) {
        // A next activity is used only if it is unlocked and unfinished; a null or unusable one
        // sends the user back.
        if (nextActivity != null && nextActivity.unlocked && !nextActivity.finished) {
            if (nextActivity.type == ActivityType.GAME.nameValue) {
                // A game whose non-null version differs from oldVersion is downloaded first. For
                // example, version 3 with oldVersion 2 downloads, while 3 with 3 opens directly.
                if (nextActivity.version != null && nextActivity.version != nextActivity.oldVersion) {
                    val version = nextActivity.version!!
                    val fileName = nextActivity.fileName ?: ""
                    val imageUrl = nextActivity.iconUrl ?: ""
                    findNavController().navigate(
                        MediaFragmentDirections.actionMediaFragmentToDownloadFragment(
                            0,
                            nextActivity.activityId,
                            version,
                            fileName,
                            imageUrl,
                            nextActivity.id
                        )
                    )
                } else {
                    findNavController().navigate(
                        MediaFragmentDirections.actionMediaFragmentToGamesFragment(
                            0,
                            nextActivity.activityId,
                            nextActivity.id,
                            nextActivity.version ?: 1
                        )
                    )
                }
            } else {
                // Any type other than GAME reopens this fragment in mode 0 with the next
                // activity's stream URL.
                val videoUrl = nextActivity.streamUrl ?: ""
                findNavController().navigate(
                    MediaFragmentDirections.actionMediaFragmentSelf(0, videoUrl, nextActivity.activityId, nextActivity.id)
                )
            }
        } else {
            goToActsScreen()
        }
    }

    private fun setTimer() {
        destroyTimer()
        timer = Timer("media_time_counter", false)
        // The delay is 0, so the first tick comes at once: about 2.5 seconds after starting, the
        // count is 3.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                timeInSeconds++
            }
        }, 0, 1000)
    }

    private fun destroyTimer() {
        timer?.let {
            it.cancel()
            it.purge()
        }
        timer = null
    }

    private fun sendAfterCompleteAnalytics() {
        // Adds one to the stored total without writing it back here.
        val totalAct = SharedPref.getValue("TOTAL_ACTIVITIES", 0) + 1
        updateUserMetaData(totalAct)
        MyApp.setFirebaseUserEvent("ActivitiesCompleted", "$totalAct")
    }

    /**
     * Argument keys read in onCreate.
     */
    companion object {
        const val INTENT_TYPE = "intentType"
        const val ACT_ID = "actId"
        const val VIDEO_URL = "videoUrl"
        const val COLL_ACT_ID = "collActId"
    }
}
