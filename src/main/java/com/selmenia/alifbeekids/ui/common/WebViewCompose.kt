/*
 * Hosts one Android WebView inside Compose. It is kept across recompositions and destroyed when
 * the composable leaves the composition. The factory sets up the view once: JavaScript and DOM
 * storage on, no cache, hardware layer and surface background. It also installs a client that
 * reports finished pages through onLoadPage and sends PDF links to onWorkSheetClicked. The update
 * block loads pageUrl, and adds an auth header and a language substitution only when both token
 * and language are given.
 */
package com.selmenia.alifbeekids.ui.common

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewCompose(
    modifier: Modifier = Modifier,
    alpha: Float,
    token: String = "",
    pageUrl: String,
    language: String = "",
    onLoadPage: (Boolean) -> Unit = {},
    onWorkSheetClicked: (String) -> Unit = {}
) {
    val colorScheme = MaterialTheme.colorScheme
    val context = LocalContext.current

    // Kept with remember so that the factory below returns this same instance instead of building
    // a new WebView.
    val view = remember {
        WebView(context)
    }

    // With a Unit key, stopLoading and destroy run only when this composable leaves the
    // composition, not when its arguments change.
    DisposableEffect(key1 = Unit) {
        onDispose {
            view.stopLoading()
            view.destroy()
        }
    }
    AndroidView(
        factory = {
            view.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            view.setBackgroundColor(colorScheme.surface.toArgb())
            view.settings.javaScriptEnabled = true
            view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            view.settings.builtInZoomControls = false
            view.settings.domStorageEnabled = true
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            view.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    onLoadPage(true)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    // Any URL containing .pdf in any letter case goes to onWorkSheetClicked.
                    // Returning true keeps the WebView from navigating to it.
                    if (!url.isNullOrEmpty() && url.contains(".pdf", ignoreCase = true)) {
                        onWorkSheetClicked.invoke(url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            view
        },
        modifier = modifier.alpha(alpha = alpha),
        update = {
            if (token.isNotEmpty() && language.isNotEmpty()) {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Token $token"
                it.loadUrl(pageUrl.replace("{language}", language), headers)
            } else {
                // If either value is empty, the URL loads as given, with {language} left in it and
                // no header.
                it.loadUrl(pageUrl)
            }
        }
    )
}
