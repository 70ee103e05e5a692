package com.selmenia.alifbeekids.ui.auth.view

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Links followed inside the page never navigate. Pages loaded directly by code still show.
 */
class MyWebViewClient: WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true keeps the WebView from loading the requested URL itself.
        return true
    }
}
