/*
 * Defines the contract between a game screen's view and its controller. The controller drives the
 * WebView, the debug console, the loading overlay and teardown through these methods. The view
 * reports back presses, game start and finish, the end of the loader fade and game errors through
 * OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.view

import android.view.View
import android.webkit.ConsoleMessage

import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface GamesView : ObservableMVCView<GamesView.OnBtnClickedListener>, View.OnClickListener {
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onGameStarted()
        fun onGameFinished()
        fun onLoadingAnimEnded()
        fun onGameError(fromConsole : Boolean, errorMsg : String, sentryErrTag : String, gameId: String)
    }

    fun setWebView()
    fun setGameConsole()
    fun destroyView()
    fun destroyWebView()
    fun setConsoleMessage(message: ConsoleMessage)
    fun hideLoadingLayout()
    fun hideLoader()
    /**
     * The defaults let a caller report an error with only the fromConsole flag.
     */
    fun onGameError(fromConsole : Boolean, errorMsg : String = "", sentryErrTag : String = "", gameId: String = "")

}
