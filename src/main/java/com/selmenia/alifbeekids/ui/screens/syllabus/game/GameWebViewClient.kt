/*
 * Serves every page request through the asset loader, shows the web view once a page finishes
 * loading, and reports HTTP errors to the optional listener. Only a failed request for index.html
 * is reported; with no listener attached, nothing is reported at all.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

@Suppress("unused")
class GameWebViewClient(private val assetLoader: WebViewAssetLoader,
                        private val listener: WebClientListener? = null) : WebViewClientCompat() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Visibility is changed only when the view is not already visible, so a hidden or gone
        // view appears after loading.
        if (view?.visibility != View.VISIBLE) {
            view?.visibility = View.VISIBLE
        }
    }

    override fun onReceivedHttpError(view: WebView,
                                     request: WebResourceRequest,
                                     errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Failures for other resources, such as scripts or images, are ignored; here fromConsole
        // is false and the tag is the status code, e.g. "404".
        when (request.url.lastPathSegment) {
            "index.html" -> {
                listener?.onClientError(false,
                                        "${request.url} -------- missing file: index.html",
                                        "${errorResponse.statusCode}")
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request falls back to an empty Uri; the loader's null result lets WebView load
        // the request itself.
        return assetLoader.shouldInterceptRequest(request?.url ?: Uri.parse(""))
    }
}
