/*
 * Hosts a single game screen. getTestGameIntent puts a game id into the launch intent, and
 * onCreate reads it back, stops any playing audio, and builds a TestGameViewImpl from that id, the
 * stored child gender and the mute state. The activity then registers itself as the view's button
 * listener and keeps the window awake in sticky immersive mode. Back presses, the view's back
 * button and game completion all go through onBackPressed, which finishes the activity. onDestroy
 * releases the view's web view.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.games.view.TestGameView
import com.selmenia.alifbeekids.ui.syllabus.activities.games.view.TestGameViewImpl

class GamesActivity : BaseActivity(), TestGameView.OnBtnClickedListener {
    private lateinit var mView: TestGameView
    private var gameId = ""

    /**
     * Read once when the activity object is constructed, before onCreate runs; onCreate replaces
     * an empty stored value with "m".
     */
    private var gender = SharedPref.getValue("SELECTED_CHILD_GENDER", "")

    companion object {
        const val GAME_ID = "GAME_ID"

        fun getTestGameIntent(context: Context, gameId: String): Intent {
            val bundle = Bundle()
            bundle.putString(GAME_ID, gameId)
            return Intent(context, GamesActivity::class.java).putExtras(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApp.killMediaPlayer()
        stopPlayingMusic()
        // Must run before the view is built, because gameId is passed to its constructor; a
        // missing extra leaves it empty.
        fetchGamesIntentParams()
        if (gender.isEmpty()) gender = "m"

        mView = TestGameViewImpl(LayoutInflater.from(this), null, gameId, gender, MyApp.isMusicMuted())
        mView.setListener(this)

        setContentView(mView.rootView)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
    }

    private fun fetchGamesIntentParams() {
        gameId = intent.getStringExtra(GAME_ID) ?: ""
    }

    override fun onDestroy() {
        // The web view is released before super.onDestroy(), and the keep-screen-on flag added in
        // onCreate is cleared here.
        mView.destroyWebView()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    private fun setFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            val decorView = window.decorView
            // Re-apply immersive mode whenever the system bars come back
            decorView
                .setOnSystemUiVisibilityChangeListener { visibility ->
                    if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0)
                        // The bitwise mask tests only the fullscreen bit, so the flags set above
                        // are applied again whenever the status bar becomes visible.
                        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
        }
    }

    override fun onBackPressed() {
        // When clickDelayed() returns null the press is dropped and the activity stays open.
        clickDelayed() ?: return
        setMovingToActivityValue(true)
        finish()
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onGameFinished() {
        // The victory sound starts before the back path runs, so it plays even when that path
        // drops the press.
        MyApp.playAudioFromResources(this, R.raw.victory, 0.3f)
        onBackPressed()
    }

    override fun onGameStarted() {}
    override fun onGameError(fromConsole: Boolean, errorMsg: String, sentryErrTag: String, gameId: String) {}

}
