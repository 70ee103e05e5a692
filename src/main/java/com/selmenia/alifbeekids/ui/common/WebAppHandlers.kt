/*
 * Lets page JavaScript send text to Kotlin: calling postMessage on this object passes the string
 * unchanged to the supplied WebAppInterface.
 */
package com.selmenia.alifbeekids.ui.common

import android.webkit.JavascriptInterface

class WebAppHandlers(private val webAppInterface: WebAppInterface) {
    interface WebAppInterface {
        @JavascriptInterface
        fun postMessage(
            message: String
        )
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        webAppInterface.postMessage(message)
    }
}
