/*
 * Runs the lesson map screen. It builds a MapsMvcView, receives its clicks and lesson changes
 * through MapsMvcListener, and plays map narration and short effect sounds. updateMapState reads
 * the selected lesson's activity states from LocalSyllabusStore and passes a state code to
 * playInteractionSounds, which schedules hint animations and repeating prompt sounds on
 * interactionTimer. Lesson switches go through onLessonChanged, which stays locked by lessonBusy
 * until the view calls onLessonChangeFinished. Timers owned here and in the view are cancelled in
 * onPause and onDestroy, and a cancelled Timer is swapped for a new one before it is used again.
 */
package com.selmenia.alifbeekids.ui.syllabus.maps

import a0.y.t
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.lib.common.data.models.common.DialogData
import app.lib.common.data.models.common.Gender
import app.lib.common.data.models.common.LessonState
import app.lib.common.data.models.syllabus.activities.LessonActivityItem
import app.lib.common.data.models.syllabus.events.EventActsResponse
import app.lib.common.data.source.preferences.AppPreferences
import app.lib.common.data.utils.ErrorDialogs
import app.lib.common.data.utils.LocalSyllabusStore
import app.lib.common.data.utils.ProgressDialogs
import app.lib.common.ui.base.mvc.BaseMvcActivity
import app.lib.common.ui.dialogs.trial.TrialDialog
import app.lib.common.ui.syllabus.maps.view.MapsMvcListener
import app.lib.common.ui.syllabus.maps.view.MapsMvcView
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.games.GamesActivity
import com.selmenia.alifbeekids.ui.syllabus.lessons.LessonActivitiesActivity
import com.selmenia.alifbeekids.ui.syllabus.series.SeriesActivity
import com.selmenia.alifbeekids.ui.user.ParentLoginActivity
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapsActivity : BaseMvcActivity(), MapsMvcListener {

    // region Variables

    private var childId = AppPreferences.preferences.getLong("SELECTED_CHILD_ID", 0)
    /**
     * Falls back to an empty string when the preference is missing; onCreate then turns an empty
     * value into "m", so the male sound arrays are the default.
     */
    private var childGender = AppPreferences.preferences.getString("SELECTED_CHILD_GENDER", "") ?: ""

    private lateinit var mMvcView: MapsMvcView
    /**
     * A stored index of -1 means no lesson was selected yet, so the map starts on the first
     * lesson.
     */
    private var currentIndex = if (LocalSyllabusStore.selectedLessonIndex == -1) 0 else LocalSyllabusStore.selectedLessonIndex
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * really exits.
     */
    private var backPressed = false
    private var showBalloons = false
    /**
     * Locks onLessonChanged so a new swipe is ignored until the view reports
     * onLessonChangeFinished.
     */
    private var lessonBusy = false

    private var externalCacheDir: File? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * java.util.Timer cannot schedule again after cancel(), so every reschedule below creates a
     * new Timer instead of reusing this one.
     */
    private var interactionTimer = Timer()
    private var soundTimer = Timer()

    // endregion

    // region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playMusic(true)
        val inflater = LayoutInflater.from(this)
        // The view gets the child id, the starting lesson index and MyApp state at construction,
        // so currentIndex must already be resolved here.
        mMvcView = MapsMvcView(inflater, null, childId, currentIndex, MyApp.isLoading, MyApp.appInfo)
        mMvcView.listener = this
        externalCacheDir = getExternalCacheDir()
        setContentView(mMvcView.getRootView())

        if (childGender.isEmpty())
            childGender = "m"

        // Map sounds and state are set up only when a syllabus is loaded. Otherwise SplashActivity
        // is passed to t.a0 and nothing else in this method runs.
        if (LocalSyllabusStore.syllabus != null) {
            showBalloons = intent.getBooleanExtra("showBalloons", false)
            if (showBalloons) {
                mMvcView.balloonsAnimation.setRepeatCount(0)
                mMvcView.balloonsAnimation.g()
            }

            playCurrentLessonSound()
            updateMapState()

            // The comparison ignores case. For any value other than "premium", the trial dialog
            // appears once per process, because MyApp.isTrialDialogShown is never reset here.
            if (!t.W().equals("premium", true)) {
                if (!MyApp.isTrialDialogShown) {
                    TrialDialog().show(supportFragmentManager, "trial_dialog")
                    MyApp.isTrialDialogShown = true
                }
            }
        } else
            t.a0(this, SplashActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        mMvcView.isPaused = false
        mMvcView.resumeAnimations()
        // Runs again on each resume so that activity states changed by a finished lesson restart
        // the right prompt sounds.
        updateMapState()
    }

    override fun onBackPressed() {
        if (backPressed)
            super.onBackPressed()
        else {
            backPressed = true
            Toast.makeText(this, getString(R.string.click_back_exit), Toast.LENGTH_SHORT).show()
            // Resets the double-press window after two seconds, so a single later press only shows
            // the toast again.
            Handler().postDelayed({ backPressed = false }, 2000)
        }
    }

    override fun onPause() {
        super.onPause()
        mMvcView.isPaused = true
        // The view's idle timer is cancelled and replaced with a fresh one, because a cancelled
        // Timer would throw if the view scheduled on it after resume.
        mMvcView.idleTimer.cancel()
        mMvcView.idleTimer = Timer()
        cancelTimers()
        MyApp.stopSound()
    }

    override fun onLessonChangeFinished() {
        lessonBusy = false
    }

    override fun onLessonsUpdated() {
        updateMapState()
    }

    override fun onDestroy() {
        cancelTimers()
        // Each view timer is cancelled and purged so that no pending task touches the view after
        // the activity is gone.
        mMvcView.animationTimer.cancel();mMvcView.animationTimer.purge()
        mMvcView.movementTimer.cancel();mMvcView.movementTimer.purge()
        mMvcView.idleTimer.cancel();mMvcView.idleTimer.purge()
        mMvcView.lessonsUpdaterTimer.cancel();mMvcView.lessonsUpdaterTimer.purge()
        releasePlayer()

        mediaPlayer = null
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        (mMvcView.getContext() as Activity).runOnUiThread { mMvcView.resetIdleAnimation() }
    }

    override fun onChildClicked(v: View?) {
        // The block runs only when releasePlayerGuard() returns a non-null value; a null result
        // drops the click.
        releasePlayerGuard()?.also {
            MyApp.playSound(this, R.raw.pop_forward, 1f)
            t.Z(this, ParentLoginActivity::class.java, true)
        }
    }

    override fun onVideoClicked(v: View?) {
        releasePlayerGuard()?.also {
            t.Z(this, SeriesActivity::class.java)
        }
    }

    override fun onEventClicked() {
        releasePlayerGuard()?.also {
            // An eventId of 0 is treated as having no event, so no request is made.
            MyApp.appInfo?.also { info ->
                if (info.eventId != 0)
                    getEventActs(info.eventId)
            }
        }
    }

    override fun onMusicClicked() {
        MyApp.playSound(this, R.raw.pop_forward, 1f)
        // Toggles music according to MyApp.isLoading: playMusic without persisting when it is
        // true, pauseMusic with persisting otherwise. The map state is refreshed after the click
        // sound completes.
        if (MyApp.isLoading)
            playMusic(persist = false)
        else
            pauseMusic(persist = true)
        MyApp.setOnSoundCompleteListener { updateMapState() }
    }

    override fun playBackwardSound() {
        try {
            // Any previous effect player is stopped and released first, so quick repeated taps do
            // not stack players; failures are swallowed so a sound error never breaks navigation.
            releasePlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer = MediaPlayer.create(this, R.raw.pop_backward)
            mediaPlayer?.start()
        } catch (_: Exception) {
        }
    }

    override fun playForwardSound() {
        try {
            releasePlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer = MediaPlayer.create(this, R.raw.pop_forward)
            mediaPlayer?.start()
        } catch (_: Exception) {
        }
    }

    override fun stopSounds() {
        cancelTimers()
        MyApp.stopSound()
    }

    override fun onLessonActivityClicked(item: LessonActivityItem, index: Int) {
        // Access rules: "premium" (case-insensitive) or the IS_FULL_ACCESS flag opens any lesson,
        // "trial" opens activities only on the first lesson, and any other value shows the
        // trial-ended dialog.
        val subscriptionType = t.W()
        val isFullAccess = AppPreferences.preferences.getBoolean("IS_FULL_ACCESS", false)
        if (subscriptionType.equals("premium", true) || isFullAccess)
            openLesson(item, index)
        else if (subscriptionType.equals("trial", true)) {
            if (currentIndex == 0)
                openLesson(item, index)
            else {
                ErrorDialogs.dialogData = DialogData(R.string.limited_trial_mode_msg, 1, null)
                ErrorDialogs.showDialog(this, { goToPackagesActivity() }, {},
                        imageRes = R.drawable.dialog_beard, msgRes = R.string.limited_trial_mode, msgColRes = R.color.green,
                        posBtnText = R.string.ok, posBtnDrawableOff = R.drawable.blue_gray_button_off, posBtnDrawableOn = R.drawable.blue_gray_button_on, onDismiss = {},
                        cancelable = false)
            }
        } else {
            val trialPeriod = AppPreferences.preferences.getInt("TRIAL_PERIOD", 7)
            // With TRIAL_PERIOD stored as 14, "{0}" in the title becomes "14"; without a stored
            // value it becomes "7".
            val trialEndedTitle = getString(R.string.trial_has_ended_title).replace("{0}", trialPeriod.toString())
            ErrorDialogs.dialogData = DialogData(R.string.trial_has_ended_msg, 1, null)
            ErrorDialogs.showDialog(this, { goToPackagesActivity() }, {},
                    imageRes = R.drawable.dialog_beard, msgColRes = R.color.green,
                    posBtnText = R.string.ok, posBtnDrawableOff = R.drawable.blue_gray_button_off, posBtnDrawableOn = R.drawable.blue_gray_button_on, onDismiss = {},
                    cancelable = false, title = trialEndedTitle)
        }
    }

    override fun onLessonChanged(lessonIdx: Int) {
        // Only the first change is handled until onLessonChangeFinished clears lessonBusy; later
        // changes in between are dropped entirely, including their index.
        if (!lessonBusy) {
            lessonBusy = true
            soundTimer.cancel()
            // The narration for the new lesson starts 500 ms after the change. The old timer is
            // cancelled first, so quick changes do not overlap narrations.
            soundTimer = Timer("interactionTimer", false).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        playCurrentLessonSound()
                    }
                }, 500)
            }
            currentIndex = lessonIdx
            LocalSyllabusStore.selectedLessonIndex = lessonIdx
            (mMvcView.getContext() as Activity).runOnUiThread { mMvcView.hideLessons() }
            mMvcView.lessonsUpdaterTimer.cancel()
            // The lesson list is hidden at once and rebuilt 1000 ms later. Rescheduling replaces
            // any pending update from an earlier change.
            mMvcView.lessonsUpdaterTimer = Timer("LessonsUpdater", false).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        mMvcView.updateLessons()
                    }
                }, 1000)
            }
        }
    }

    // endregion

    // region Private Functions

    private fun openLesson(item: LessonActivityItem, index: Int) {
        // A blocked activity stops all pending and playing sounds before the locked dialog
        // appears, and closing the dialog restarts the map prompts through updateMapState.
        if (item.state == LessonState.BLOCKED) {
            cancelTimers()
            MyApp.stopSound()
            ErrorDialogs.dialogData = DialogData(R.string.complete_prev_les_act, 1, null)
            ErrorDialogs.showDialog(this, {}, { updateMapState() },
                    imageRes = R.drawable.dialog_beard, msgRes = R.string.its_locked, msgColRes = R.color.green,
                    showCloseButton = false)
        } else {
            releasePlayerGuard()?.also {
                // The chosen activity index is stored in LocalSyllabusStore before the lesson
                // screen is started.
                LocalSyllabusStore.selectedActivityIndex = index
                t.Z(this, LessonActivitiesActivity::class.java, true)
            }
        }
    }

    private fun openGamesActivity(item: EventActsResponse.Act) {
        pauseMusic(true)
        val intent = Intent(this, GamesActivity::class.java)
                .putExtras(Bundle().apply {
                    putInt("INTENT_TYPE", 2)
                    // GAME_ID joins the act id and version with an underscore, so id 12 at version
                    // 3 gives "12_3".
                    putString("GAME_ID", "${item.id}_${item.version}")
                    putInt("LESSON_ACT_ID", item.lessonActId)
                })
        t.b0(this, intent, true)
    }

    private fun goToPackagesActivity() {
        val bundle = Bundle()
        bundle.putBoolean("goToPackagesActivity", true)
        t.Y(this, ParentLoginActivity::class.java, true, bundle)
    }

    /**
     * The parameter holds the event id from onEventClicked, not a list position; the retry button
     * calls this method again with the same value.
     */
    private fun getEventActs(index: Int) {
        ProgressDialogs.show(this)
        val token = t.X(this)
        CoroutineScope(Dispatchers.Main).launch {
            val acts = withContext(ioContext) { repository.loadActs(token, index) }
            // A null or empty act list dismisses the progress dialog and shows a retry dialog.
            // Dismiss failures are only logged, so the error dialog still appears.
            if (acts == null || acts.isEmpty()) {
                try {
                    ProgressDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                ErrorDialogs.showDialog(this@MapsActivity, { getEventActs(index) }, {})
                return@launch
            }

            // Only the first act is used. If a local entity with the same id and version exists,
            // the game opens at once; otherwise the act is downloaded first.
            val act = acts.first()
            val actEntity = withContext(ioContext) { t.E(act.id) }
            if (actEntity != null && actEntity.version == act.version) {
                try {
                    ProgressDialogs.dialog?.D0(false, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                openGamesActivity(act)
            } else
                downloadLesson(act)
        }
    }

    private fun downloadLesson(act: EventActsResponse.Act) {
        // Set once the download is cancelled, so the remaining callbacks do nothing
        var isCancelled = false
        // getExternalCacheDir() can return null when external storage is unavailable, and this
        // non-null assertion would then throw.
        val file = externalCacheDir!!
        // The second, third and fourth callbacks check isCancelled, so once the first callback has
        // run they do nothing; the last callback always calls goToPackagesActivity.
        t.B(this, file, act,
                { isCancelled = true },
                { if (!isCancelled) openGamesActivity(act) },
                { if (!isCancelled) showDownloadError(act) },
                { if (!isCancelled) ProgressDialogs.dialog?.D0(false, false) },
                { goToPackagesActivity() })
    }

    private fun showDownloadError(act: EventActsResponse.Act) {
        ErrorDialogs.dialogData = DialogData(R.string.error_while_downloading, 1, null)
        // Retry starts a fresh downloadLesson with a new isCancelled flag; the dialog can be
        // cancelled without retrying.
        ErrorDialogs.showDialog(this, { downloadLesson(act) }, {},
                posBtnText = R.string.retry, posBtnDrawableOff = R.drawable.green_gray_button_off, posBtnDrawableOn = R.drawable.green_gray_button_on, onDismiss = {},
                cancelable = true)
    }

    private fun updateMapState() {
        // Maps the current lesson's activity states to a code for playInteractionSounds: 0 when
        // nothing is finished and nothing is current, 1 when nothing is finished and exactly one
        // is current, the finished count when all are finished, and 2 otherwise.
        LocalSyllabusStore.syllabus?.also { syllabus ->
            syllabus.lessons?.also { allLessons ->
                val lesson = allLessons[currentIndex]
                lesson?.also { les ->
                    les.activities?.also { lessonActivities ->
                        val finished = lessonActivities.count { it.state == LessonState.FINISHED }
                        val current = lessonActivities.count { it.state == LessonState.CURRENT }
                        val lastCurrentItem = lessonActivities.indexOfLast { it.state == LessonState.CURRENT }

                        // With 4 activities all FINISHED and none CURRENT, the call is
                        // playInteractionSounds(4, 4), which selects the last sound in the array.
                        if (lastCurrentItem == -1 && finished == lessonActivities.size)
                            playInteractionSounds(finished, lessonActivities.size)
                        else {
                            if (finished == 0 && lastCurrentItem == -1)
                                playInteractionSounds(0, lessonActivities.size)
                            else if (finished == 0 && current == 1)
                                // With 4 activities, none finished and one CURRENT, the code is 1,
                                // which picks one of the first two prompt sounds.
                                playInteractionSounds(1, lessonActivities.size)
                            else
                                playInteractionSounds(2, lessonActivities.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * The completedCount argument receives the activity count from updateMapState. The female
     * arrays are used only when childGender equals Gender.Female's string value.
     */
    private fun playInteractionSounds(lessonState: Int, completedCount: Int) {
        var currentMapInteractions = resources.obtainTypedArray(R.array.map_interaction_sounds_male)
        if (childGender == Gender.Female.getStringValue()) {
            currentMapInteractions = resources.obtainTypedArray(R.array.map_interaction_sounds_female)
        }

        // State 0 plays no prompt sound; it schedules only the hint animation, 6 seconds later.
        if (lessonState == 0) {
            interactionTimer = Timer("interactionTimer", false).apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        mMvcView.playHintAnimation()
                    }
                }, 6000)
            }
        } else {
            // Index choice: state 1 takes 0 or 1 at random, a state equal to completedCount takes
            // the last entry, and any other state takes a random index from 2 to length minus 2,
            // for example 2 to 4 in an array of 6.
            val currentResId = when {
                lessonState == 1 -> (0..1).random()
                lessonState == completedCount -> currentMapInteractions.length() - 1
                else -> (2 until currentMapInteractions.length() - 1).random()
            }

            // No prompt is scheduled while the last lesson of the syllabus is selected.
            if (currentIndex != LocalSyllabusStore.syllabus?.lessons?.size?.minus(1)) {
                interactionTimer.cancel()
                interactionTimer = Timer("interactionTimer", false).apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            MyApp.playSound(this@MapsActivity, currentMapInteractions.getResourceId(currentResId, -1), 1f)
                            // When the sound completes, playInteractionSounds runs again with the
                            // same arguments, so the prompt repeats every 6 seconds after each
                            // sound until the timer is cancelled.
                            MyApp.setOnSoundCompleteListener { playInteractionSounds(lessonState, completedCount) }
                            mMvcView.playHintAnimation()
                            currentMapInteractions.recycle()
                        }
                    }, 6000)
                }
            }
        }
    }

    private fun playCurrentLessonSound() {
        // The narration is picked by lesson index, so map_sounds entries line up with the syllabus
        // lessons. An index of -1 plays nothing and cancels pending prompts.
        if (currentIndex != -1) {
            var currentMapSounds = resources.obtainTypedArray(R.array.map_sounds_male)
            if (childGender == Gender.Female.getStringValue()) {
                currentMapSounds = resources.obtainTypedArray(R.array.map_sounds_female)
            }

            // A missing entry yields -1 as the resource id, which is passed on to MyApp.playSound.
            MyApp.playSound(this, currentMapSounds.getResourceId(currentIndex, -1), 1f)
            currentMapSounds.recycle()
        } else
            interactionTimer.cancel()
    }

    /**
     * mediaPlayer is not cleared here, so a later call may stop an already released player; the
     * exception this throws is swallowed.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.also {
                it.stop()
                it.release()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Both timers must be replaced with new instances before they can schedule again;
     * onLessonChanged and playInteractionSounds do this.
     */
    private fun cancelTimers() {
        interactionTimer.cancel()
        interactionTimer.purge()

        soundTimer.cancel()
        soundTimer.purge()
    }

    // endregion

}
