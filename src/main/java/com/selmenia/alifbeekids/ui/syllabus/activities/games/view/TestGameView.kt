/*
 * Declares the screen contract for a game shown in web content. One observing listener receives
 * back, start, finish and error events. The owner drives console setup, console messages, web view
 * setup and teardown.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.view

import android.view.View
import android.webkit.ConsoleMessage

import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface TestGameView : ObservableMVCView<TestGameView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onGameStarted()
        fun onGameFinished()
        fun onGameError(fromConsole: Boolean, errorMsg: String, sentryErrTag: String, gameId: String)
    }

    fun setGameConsole()
    fun setConsoleMessage(message: ConsoleMessage?)

    fun setWebView()

    fun destroyWebView()

}
