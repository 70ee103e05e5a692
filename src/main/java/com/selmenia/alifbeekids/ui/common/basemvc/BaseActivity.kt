/*
 * Base screen that sets the locale through MyApp.setLocaleWithContextWrapper once the base context
 * is attached, hides system bars in landscape, and keeps background music and an optional progress
 * loader in step with the lifecycle. onStart starts music and clears movingToActivity. onStop
 * stops music only while that flag is false, so a subclass or onBackPressed can set it to keep
 * music playing across screen changes. The loader is registered in onCreate and onResume and
 * cleared in onPause. Click debouncing, keyboard helpers and Firebase analytics events are also
 * shared with subclasses.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.common.AnimType
import com.selmenia.alifbeekids.datalayer.modules.BackgroundMusic
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.datalayer.services.retrofit.ApiServices
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.ui.main.SyllabusActivity
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.setScreenClassAndScreenNameAnalyticsBundle
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

/**
 * useLoader turns on ProgressLoaderDialog registration, loaderShowCount is passed to it unchanged,
 * and onBackAnim adds a slide transition after back navigation.
 */
abstract class BaseActivity(private val useLoader: Boolean = false,
                            private val loaderShowCount: Int = 1,
                            private val onBackAnim: Boolean = false
) : AppCompatActivity() {

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through.
     */
    private var mLastClickTime = 0L
    /**
     * The setter is protected so a subclass can swap in another ApiServices.
     */
    var mApiService: ApiServices = ApiServices()
        protected set

    protected val mApiDispatcher: CoroutineContext
        get() = Dispatchers.IO

    private var isMusicPlaying: Boolean = false
    private var movingToActivity = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        MyApp.setLocaleWithContextWrapper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the navigation bar is hidden at creation; hideSystemUI applies the full immersive
        // flags once the window gains focus.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // soft navigation bar

        if (useLoader) {
            ProgressLoaderDialog.initialize(this, loaderShowCount)
        }
    }

    /**
     * Returns null within 1000 ms of the last accepted click, otherwise true. Rejected clicks
     * leave the timestamp alone, so clicks at 5000, 5500 and 6200 ms give true, null, true.
     */
    fun clickDelayed(): Boolean? {
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) null
        else {
            mLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }

    fun setMovingToActivityValue(value: Boolean) {
        movingToActivity = value
    }

    /**
     * onDemand sets MyApp.musicOnDemand, which blocks startPlayingMusic until a call with onDemand
     * clears it; isMuted, when given, is passed to MyApp.toggleMuteMusic first.
     */
    fun stopPlayingMusic(onDemand: Boolean = false, isMuted: Boolean? = null) {
        if (onDemand) MyApp.musicOnDemand = true
        if (isMuted != null) MyApp.toggleMuteMusic(isMuted)
        isMusicPlaying = false
        BackgroundMusic.stopPlaying()
    }

    fun startPlayingMusic(onDemand: Boolean = false, isMuted: Boolean? = null) {
        if (onDemand) MyApp.musicOnDemand = false
        if (isMuted != null) MyApp.toggleMuteMusic(isMuted)
        // Starts only when this activity is not already playing, the user has not stopped music on
        // demand, and music is not muted.
        if (!isMusicPlaying && !MyApp.musicOnDemand && !MyApp.isMusicMuted()) {
            isMusicPlaying = true
            BackgroundMusic.startPlaying(this)
        }
    }

    private fun hideSystemUI() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val decorView = window.decorView
            // Immersive full screen: hide status and navigation bars, lay content out behind them
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Reapplied each time focus returns, because the system can drop immersive flags while another
     * window has focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is reset after music starts, so a later onStop stops music unless something
        // sets the flag again.
        startPlayingMusic()
        setMovingToActivityValue(false)
    }

    override fun onStop() {
        super.onStop()
        if (!movingToActivity)
            stopPlayingMusic()
    }

    override fun onPause() {
        super.onPause()
        if (useLoader)
            // Passing null detaches the loader from this paused activity; onResume registers it
            // again.
            ProgressLoaderDialog.initialize(null)
    }

    override fun onResume() {
        super.onResume()
        if (useLoader) {
            ProgressLoaderDialog.initialize(this, loaderShowCount)
        }
    }

    override fun onBackPressed() {
        // The flag must be set before super.onBackPressed finishes the activity and onStop runs.
        // Backing out of any screen except SyllabusActivity and SplashActivity keeps music
        // playing, while those two clear the flag so music stops.
        if (this::class.java != SyllabusActivity::class.java && this::class.java != SplashActivity::class.java)
            setMovingToActivityValue(true)
        else setMovingToActivityValue(false)
        super.onBackPressed()
        // The transition is applied after the back navigation has started.
        if (onBackAnim)
            Utils.overrideActivityTransition(this, AnimType.Slide, true)
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus.
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun sendFirebaseEventSoundSettingChange(screenName: String, previousState: Boolean, newState: Boolean) {
        val bundle = Bundle()
        bundle.putString("screen", screenName)
        bundle.putString("PreviousState", if (previousState) "On" else "Off")
        bundle.putString("NewState", if (newState) "On" else "Off")
        MyApp.setFirebaseEventBundle("SoundSettingChange", bundle)
    }

    fun sendFirebaseEventLanguageChange(screenName: String, previousLanguage: String, newLanguage: String) {
        val bundle = Bundle()
        bundle.putString("screen", screenName)
        bundle.putString("PreviousLanguage", previousLanguage)
        bundle.putString("NewLanguage", newLanguage)
        MyApp.setFirebaseEventBundle("LanguageChange", bundle)
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 1)
    }

    fun sendFirebaseScreenNames(screenName: String) {
        // The runtime subclass name becomes the screen class, so each subclass reports under its
        // own name.
        val gameName = this::class.java.simpleName
        MyApp.setFirebaseEventBundle(FirebaseAnalytics.Event.SCREEN_VIEW, setScreenClassAndScreenNameAnalyticsBundle(gameName, screenName))
    }

}
