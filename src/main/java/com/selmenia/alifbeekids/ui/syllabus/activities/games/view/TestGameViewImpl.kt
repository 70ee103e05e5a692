/*
 * Wraps the shared GamesViewImpl for the test-game screen and relays its events. It takes the
 * inner view's root as its own and passes console and web view calls down. It forwards back,
 * start, finish and error callbacks to whichever TestGameView listener is set; with no listener
 * they are dropped.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.activities.view.GamesView
import com.selmenia.alifbeekids.ui.syllabus.activities.view.GamesViewImpl

/**
 * The test-game screen (GamesActivity): the syllabus game view with intent type 1 (no loading
 * overlay, on-screen console), its events handed on to this view's listener.
 */
class TestGameViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    gameId: String,
    gender: String,
    musicMuted: Boolean
) : BaseObservableMVCView<TestGameView.OnBtnClickedListener>(), TestGameView, GamesView.OnBtnClickedListener {

    private val gamesView = GamesViewImpl(inflater, parent, gameId, gender, musicMuted, 1)

    init {
        gamesView.setListener(this)
        rootView = gamesView.rootView
    }

    override fun setGameConsole() = gamesView.setGameConsole()

    override fun setConsoleMessage(message: ConsoleMessage?) {
        // A null console message is dropped before it reaches the inner view.
        message?.let { gamesView.setConsoleMessage(it) }
    }

    override fun setWebView() = gamesView.setWebView()

    override fun destroyWebView() = gamesView.destroyWebView()

    override fun onClick(v: View?) = gamesView.onClick(v)

    override fun onBackClicked() {
        getListener()?.onBackClicked()
    }

    override fun onGameStarted() {
        getListener()?.onGameStarted()
    }

    override fun onGameFinished() {
        getListener()?.onGameFinished()
    }

    /**
     * The end of the loading animation is handled here, by hiding the inner view's loading layout,
     * and is not forwarded.
     */
    override fun onLoadingAnimEnded() = gamesView.hideLoadingLayout()

    override fun onGameError(fromConsole: Boolean, errorMsg: String, sentryErrTag: String, gameId: String) {
        getListener()?.onGameError(fromConsole, errorMsg, sentryErrTag, gameId)
    }
}
