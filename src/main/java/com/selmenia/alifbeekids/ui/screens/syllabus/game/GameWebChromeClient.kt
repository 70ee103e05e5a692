/*
 * Passes every web page console message to the optional listener and also reports error-level
 * messages as client errors.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class GameWebChromeClient(private val listener: WebClientListener? = null) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        listener?.onConsoleMessage(message)
        if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // The message gets the source line and file appended; fromConsole is true and the tag
            // is always the fixed string "500".
            listener?.onClientError(true,
                                    "${message.message()} -------- From line " + "${message.lineNumber()} of ${message.sourceId()}",
                                    "500")
        }
        // Returning true tells WebView the message is handled, so WebView does not log it by
        // default.
        return true
    }
}
