/*
 * Callbacks through which both web clients send console messages and errors to their owner.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import android.webkit.ConsoleMessage

interface WebClientListener {
    fun onClientError(fromConsole: Boolean,
                      errorMsg: String,
                      sentryErrTag: String)

    fun onConsoleMessage(message: ConsoleMessage)
}
