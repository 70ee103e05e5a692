/*
 * Exposes postMessage to JavaScript in the web page and passes each message string unchanged to
 * the wrapped WebAppInterface.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games

import android.webkit.JavascriptInterface

class WebAppHandlers(private val webAppInterface: WebAppInterface) {
    @JavascriptInterface
    fun postMessage(message: String) {
        webAppInterface.postMessage(message)
    }

    interface WebAppInterface {
        @JavascriptInterface
        fun postMessage(message: String?)
    }
}
