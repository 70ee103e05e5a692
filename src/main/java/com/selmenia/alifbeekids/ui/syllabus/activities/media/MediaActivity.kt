/*
 * Plays one media item, either a lesson activity (video or audio) or a series episode, picked by
 * the serialized "type" extra, and then sends the user on to the next screen. onCreate reads the
 * extras into fields and builds a MediaMvcView, which calls back into this class when playback
 * starts, completes, fails, continues or an episode is tapped. In Activity mode a one-second Timer
 * counts elapsedSeconds from onActivityStart, stops on pause and restarts on resume. On completion
 * that count is submitted with the lesson activity id, and the store entry captured there later
 * decides where onContinue goes.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.media

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.utils.activityBundle
import app.utils.getAuthToken
import app.utils.getUserType
import app.utils.islandLevelBundle
import app.utils.logError
import app.utils.putTotalActivities
import app.utils.startIntent
import app.utils.switchTo
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.managers.ErrorDialogs
import com.selmenia.alifbeekids.datalayer.managers.LocalSyllabusStore
import com.selmenia.alifbeekids.datalayer.models.common.ActivityStatus
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.models.common.DialogData
import com.selmenia.alifbeekids.datalayer.models.common.MediaType
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityProgress
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.lessons.LessonActivity
import com.selmenia.alifbeekids.datalayer.models.syllabus.series.episodes.SeriesEpisode
import com.selmenia.alifbeekids.datalayer.sources.preferences.AppPreferences
import com.selmenia.alifbeekids.ui.common.base.BaseMvcActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.games.GamesActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.media.episodes.list.EpisodeClickListener
import com.selmenia.alifbeekids.ui.syllabus.activities.media.views.MediaMvcView
import com.selmenia.alifbeekids.ui.syllabus.activities.media.views.MediaViewListener
import com.selmenia.alifbeekids.ui.syllabus.lessons.LessonActivitiesActivity
import com.selmenia.alifbeekids.ui.syllabus.maps.MapsActivity
import com.selmenia.alifbeekids.ui.syllabus.series.SeriesActivity
import io.sentry.Sentry
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaActivity : BaseMvcActivity(), MediaViewListener, EpisodeClickListener {

    private lateinit var mvcView: MediaMvcView
    private lateinit var videoUrl: String
    /**
     * Used only in analytics bundles and the Sentry path tag; progress is submitted with
     * lessonActivityId instead.
     */
    private var activityId: Int = 0
    /**
     * Defaults to VIDEO and is replaced from the extras only in Activity mode; its stringValue
     * goes into analytics.
     */
    private var mediaType = ActivityType.VIDEO
    private var isLastActivity: Boolean = false
    /**
     * Holds the result of the last progress submission; a null result after a submission means it
     * failed and triggers the retry dialog.
     */
    private var progress: ActivityProgress.SubmitProgressResult? = null
    private lateinit var activityMode: MediaType
    private var lessonActivityId: Int = 0
    /**
     * Created at construction, so the first onResume's null check does not start counting;
     * counting begins only in onActivityStart.
     */
    private var timer: Timer? = Timer()
    /**
     * Incremented once per timer tick and sent as the time spent. It is never reset here, so a
     * pause keeps the count and a resume continues from it.
     */
    private var elapsedSeconds: Int = 0
    private var episodeId: Int = 0

    /**
     * Island and level ids are read once, when the instance is constructed, and default to 0 when
     * the store has none.
     */
    private val islandId = LocalSyllabusStore.islandId ?: 0
    private val levelId = LocalSyllabusStore.levelId ?: 0
    /**
     * The selected child's id from preferences, or 0L when none is stored; every progress request
     * carries it.
     */
    private val childId = AppPreferences.preferences.getLong("SELECTED_CHILD_ID", 0L)

    /**
     * Set only by onActivityCompleted. While it stays null, onContinue treats the end of playback
     * as the completion of the activity hub.
     */
    private var completedActivity: LessonActivity? = null

    override fun onBackPressed() {
        // While media is playing and the player check passes, back only pauses; otherwise it
        // leaves the screen through handleBack.
        if (mvcView.isPlaying && mvcView.player?.m() == true) {
            mvcView.pause()
        } else {
            handleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApp.init()

        showLoading()
        // The cast throws if the "type" extra is missing, so every launcher must put a MediaType;
        // openEpisode and onContinue here put Episode or Activity.
        activityMode = (intent.getSerializableExtra("type") as MediaType)
        if (activityMode == MediaType.Activity) {
            lessonActivityId = intent.getIntExtra("lessonActivityId", 0)
            activityId = intent.getIntExtra("activityId", 0)
            mediaType = (intent.getSerializableExtra("mediaType") as ActivityType)
            isLastActivity = intent.getBooleanExtra("isLastActivity", false)

            if (activityMode == MediaType.Activity) {

                // A missing URL becomes an empty string, so the lateinit videoUrl is set before
                // the view reads it.
                videoUrl = intent.getStringExtra("videoUrl") ?: ""
            } else {
                activityMode = MediaType.Activity
            }
        } else {

            // Episode mode reads only the URL and episode id; the activity ids stay 0.
            videoUrl = intent.getStringExtra("videoUrl") ?: ""
            episodeId = intent.getIntExtra("episodeId", 0)
        }


        // The view is built only after every extra is read, because mode, URL and episode id are
        // constructor arguments.
        mvcView = MediaMvcView(
            LayoutInflater.from(this),
            null,
            activityMode,
            videoUrl,
            episodeId,
            this
        )

        // The view's callbacks reach this class's listener methods through this field.
        mvcView.activityListener = this
        setContentView(mvcView.getRootView())
        // Keeps the display on for as long as this screen's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        // Counting stops before the player is torn down, and the player reference is cleared so
        // later safe calls on it do nothing.
        stopTimer()
        mvcView.player?.let {
            it.b(false)
            it.Q(false)
            it.g(it.C(), 0L)
            mvcView.player = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // stopTimer acts only in Activity mode, so this pause does not touch the timer during
        // episode playback.
        stopTimer()
        mvcView.player?.b(false)
    }

    override fun onResume() {
        super.onResume()
        // Counting restarts only when stopTimer has cleared the timer, which happens after a pause
        // in Activity mode.
        if (timer == null) {
            startTimer()
        }
        mvcView.player?.b(true)
    }

    override fun onVideoError() {
        Sentry.setTag("error", "video_issue");
        // For example, activityId 12 gives the tag "activity_12"; in Episode mode the id is 0,
        // giving "activity_0".
        val path = "activity_" + activityId
        Sentry.setTag("Path", path)
        logError(message = "video_issue")
        if (mvcView.isPlaying) {
            mvcView.pause()
        }
    }

    private fun submitProgress() {
        // Only activities report progress. The request carries childId, lessonActivityId, the
        // current elapsedSeconds and isLastActivity and runs in backgroundContext. If it returns
        // null, the dialog's retry action calls this method again with the count as it stands
        // then.
        if (activityMode == MediaType.Activity) {
            val idToken = getAuthToken(this)
            CoroutineScope(backgroundContext).launch {
                progress = withContext(backgroundContext) {
                    repository.submitActivityProgress(
                        idToken,
                        ActivityProgress.SubmitProgressRequest(childId, lessonActivityId, elapsedSeconds, isLastActivity)
                    )
                }

                if (progress == null) {
                    ErrorDialogs.show(this@MediaActivity, { submitProgress() }, {})
                }
            }


        }
    }

    override fun onActivityStart() {
        if (activityMode == MediaType.Activity) {
            logActivityEvent("ActivityStart")
            // startTimer cancels any running timer first, so repeated start callbacks never add a
            // second counter.
            startTimer()
        }
    }

    override fun onActivityCompleted() {
        if (activityMode == MediaType.Activity) {
            logActivityEvent("ActivityCompleted")
            // The stored total is incremented and logged as text; for example, a stored 4 is saved
            // and logged as "5".
            val totalActivities = AppPreferences.preferences.getInt("TOTAL_ACTIVITIES", 0) + 1
            putTotalActivities(totalActivities)
            MyApp.logEventValue("ActivitiesCompleted", totalActivities.toString())
            // The store entry is captured before submission so onContinue can pick the next screen
            // from it.
            completedActivity = LocalSyllabusStore.findActivity(lessonActivityId)
            submitProgress()
        }
    }


    override fun handleBack() {
        // Navigation runs only when canProceed() returns non-null. Activities log a cancel event
        // and return to the lesson list, and episodes return to the series screen.
        canProceed()?.let {
            if (activityMode == MediaType.Activity) {
                logActivityEvent("ActivityCanceled")
                switchTo(LessonActivitiesActivity::class.java, true)
            } else {
                switchTo(SeriesActivity::class.java, true)
            }
        }
    }

    override fun onContinue() {
        canProceed()?.let {
            MyApp.playSound(this, R.raw.victory, 0.3f)
            // A null entry means no activity completed on this screen, so the hub is treated as
            // done and the map opens with balloons.
            if (completedActivity == null) {
                MyApp.logEvent(
                    "ActivityhubCompleted",
                    islandLevelBundle(islandId, levelId)
                )
                // The island is complete when the current level is its last one
                val isLast = LocalSyllabusStore.syllabus?.islands?.firstOrNull { it.id == islandId }?.run {
                    // For example, levels with ids [3, 5, 8] and levelId 8 give index 2, which
                    // equals 3 - 1, so isLast is true. A missing island or null levels gives
                    // false.
                    levels?.indexOfFirst { it.id == levelId }?.run {
                        (levels?.size ?: 0) - 1 == this
                    }
                } ?: false

                if (isLast) {
                    val bundle = Bundle()
                    // For example, island 2 gives the Path value "Map2".
                    bundle.putString("Path", "Map$islandId")
                    MyApp.logEvent("IslandComplete", bundle)
                }
                val bnd = Bundle()
                bnd.putBoolean("showBalloons", true)
                switchTo(MapsActivity::class.java, true, bnd)
            } else {
                val bnd = Bundle()
                // Computed once and passed to the next screen as isLastActivity or IS_LAST_ACT.
                val lastAct = LocalSyllabusStore.isLast(completedActivity!!)
                // A finished entry returns to the lesson list. Otherwise the entry's type decides
                // which screen opens with its ids.
                if (completedActivity!!.status == ActivityStatus.FINISHED) {
                    switchTo(LessonActivitiesActivity::class.java, true)
                } else {
                    when (completedActivity!!.type) {
                        ActivityType.VIDEO, ActivityType.AUDIO -> {
                            // These are the same extras onCreate reads in Activity mode, so the
                            // relaunched MediaActivity takes the activity branch.
                            bnd.putSerializable("type", MediaType.Activity)
                            bnd.putInt(
                                "lessonActivityId",
                                completedActivity!!.lessonActivityId
                            )
                            bnd.putInt("activityId", completedActivity!!.activityId)
                            bnd.putBoolean("isLastActivity", lastAct)
                            bnd.putSerializable(
                                "mediaType",
                                completedActivity!!.type
                            )

                            // Any exception here, including a null media, leaves the URL empty
                            // instead of aborting the navigation.
                            try {
                                bnd.putString(
                                    "videoUrl",
                                    completedActivity!!.media!!.url
                                )
                            } catch (e: Exception) {
                                bnd.putString("videoUrl", "")
                            }

                            val intent = Intent(this@MediaActivity, MediaActivity::class.java).putExtras(bnd)
                            startIntent(intent, fin = true)
                        }
                        ActivityType.GAME -> {
                            // Games that launch from lessons go back through
                            // LessonActivitiesActivity. Others open GamesActivity with GAME_ID
                            // built as activityId_gameNumber; for example, 14 and 2 give "14_2".
                            val intent = if (completedActivity!!.launchesFromLessons) {
                                LessonActivitiesActivity.createIntent(
                                    this@MediaActivity,
                                    completedActivity!!
                                )
                            } else {
                                bnd.putInt("INTENT_TYPE", 0)
                                bnd.putString(
                                    "GAME_ID",
                                    """${completedActivity!!.activityId}_${completedActivity!!.gameNumber}"""
                                )
                                bnd.putInt(
                                    "LESSON_ACT_ID",
                                    completedActivity!!.lessonActivityId
                                )
                                bnd.putBoolean("IS_LAST_ACT", lastAct)
                                Intent(this@MediaActivity, GamesActivity::class.java).putExtras(bnd)
                            }
                            startIntent(intent, fin = true)
                        }
                        else -> {
                            // Any other activity type falls back to the map without balloons.
                            bnd.putBoolean("showBalloons", false)
                            switchTo(MapsActivity::class.java, true, bnd)
                        }
                    }

                }


            }
        }
    }

    override fun onEpisodeClick(episode: SeriesEpisode) {
        canProceed()?.let {
            // A premium type (case-insensitive) or the full-access flag opens any episode. A trial
            // type opens only episode number 1 and shows the limited-trial dialog for the rest.
            // Any other type shows the trial-ended dialog.
            val type = getUserType()
            val isFullAccess = AppPreferences.preferences.getBoolean("IS_FULL_ACCESS", false)
            if (type.equals("premium", true) == false && !isFullAccess) {
                //Not premium check if trial
                if (type.equals("trial", true)) {
                    if (episode.number == 1) {
                        openEpisode(episode)
                    } else {
                        ErrorDialogs.dialogData = DialogData(R.string.limited_trial_mode_msg, 1, null)
                        ErrorDialogs.show(
                            this,
                            {},
                            {},
                            R.drawable.dialog_beard,
                            R.string.limited_trial_mode,
                            R.color.green,
                            R.string.ok,
                            buttonOffId = R.drawable.blue_gray_button_off,
                            buttonOnId = R.drawable.blue_gray_button_on,
                            onDismiss = {},
                            isCancelable = false
                        )


                    }
                } else {
                    // The trial length defaults to 7 when unset, and it replaces the {0}
                    // placeholder in the title, so 7 puts "7" in the text.
                    val trialPeriod = AppPreferences.preferences.getInt("TRIAL_PERIOD", 7)
                    val title = getString(R.string.trial_has_ended_title)
                        .replace("{0}", trialPeriod.toString())
                    ErrorDialogs.dialogData = DialogData(R.string.trial_has_ended_msg, 1, null)
                    ErrorDialogs.show(
                        this,
                        {},
                        {},
                        R.drawable.dialog_beard,
                        color = R.color.green,
                        positiveLabelId = R.string.ok,
                        buttonOffId = R.drawable.blue_gray_button_off,
                        buttonOnId = R.drawable.blue_gray_button_on,
                        onDismiss = {},
                        isCancelable = false,
                        customMessage = title
                    )
                }
            } else {
                openEpisode(episode)
            }
        }
    }

    fun openEpisode(episode: SeriesEpisode) {
        // Relaunches this class in Episode mode with fin = true, so each episode gets a new screen
        // and view in place of this one.
        val bnd = Bundle()
        bnd.putSerializable("type", MediaType.Episode)
        bnd.putInt("episodeId", episode.id.toInt())
        bnd.putString("videoUrl", episode.videoUrl)

        val intent = Intent(this@MediaActivity, MediaActivity::class.java).putExtras(bnd)
        startIntent(intent, fin = true)
    }

    fun logActivityEvent(name: String) {
        // The bundle carries island, level, lesson activity id, activityId as text and the media
        // type string, so every activity event shares the same fields.
        MyApp.logEvent(
            name,
            activityBundle(
                islandId,
                levelId,
                lessonActivityId,
                activityId.toString(),
                mediaType.stringValue
            )
        )
    }

    fun stopTimer() {
        // The timer is cancelled and cleared only in Activity mode; the null it leaves is what
        // lets onResume start counting again.
        if (activityMode == MediaType.Activity) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    // Counts the seconds spent on the activity
    fun startTimer() {
        // The old timer is cancelled before it is replaced, so two tasks never increment the count
        // together. The first tick runs at delay 0, so 10 seconds of counting gives about 11.
        timer?.cancel()
        timer = Timer("media_time_counter", false)
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                elapsedSeconds++
            }

        }, 0, 1000)
    }

}
