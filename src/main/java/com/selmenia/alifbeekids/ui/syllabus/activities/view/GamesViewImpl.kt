/*
 * Shows a game inside a WebView, with a loading overlay and, when intentType is 1, an on-screen
 * console of JavaScript messages. The game is web content served by a local server over the app's
 * external cache. Construction inflates the layout, sets up the overlay and, when a gameId is
 * given, starts the server if needed and loads the game page. The page reports back through
 * postMessage, which passes each of "gameLoaded" and "gameFinish" to the listener at most once.
 * Page and console errors are held for ten seconds and passed on only if the game has not reported
 * loading by then. destroyWebView and destroyView release the WebView, the timer and the binding.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentGamesBinding
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.services.webserver.GameWebServer
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.activities.games.WebAppHandlers
import com.selmenia.alifbeekids.ui.syllabus.activities.games.adapter.GameConsoleAdapter

import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * In these files, intentType 1 hides the loading overlay and enables the console; any other value
 * shows the animated overlay and hides the console.
 */
class GamesViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    val gameId: String?,
    private val gender: String,
    private val musicMuted: Boolean,
    private val intentType: Int
) : BaseObservableMVCView<GamesView.OnBtnClickedListener>(), GamesView, WebAppHandlers.WebAppInterface {

    /**
     * binding throws once destroyView has set this to null, so no method that touches the layout
     * may run after destroyView.
     */
    private var _binding: FragmentGamesBinding? = FragmentGamesBinding.inflate(inflater, parent,false)
    private val binding: FragmentGamesBinding get() = _binding!!
    /**
     * Taken from the layout by id; setWebView creates a new WebView only if this is still null.
     */
    private var webView: WebView? = null
    /**
     * Together with gameFinished, this lets each start or finish event reach the listener only
     * once; gameLoaded also stops delayed error reports.
     */
    private var gameLoaded = false
    private var gameFinished = false
    private var consoleAdapter = GameConsoleAdapter(arrayListOf())
    /**
     * The first HTTP or console error sets this, so later errors never start the error path again;
     * nothing in this class clears it.
     */
    var isCaughtError = false
    private var errorTimer : Timer? = Timer()

    init {
        rootView = binding.root
        binding.rlBackBtn.setOnClickListener { getListener()?.onBackClicked() }
        webView = findViewById(R.id.web_view)
        if (intentType == 1) {
            binding.incLoading.loader.cancelAnimation()
            binding.incLoading.root.visibility = View.GONE
        } else {
            binding.incLoading.loader.playAnimation()
            // The empty listener makes the overlay background clickable, so taps on it are
            // consumed.
            binding.incLoading.ivCollectionBg.setOnClickListener { }
            binding.incLoading.rlBackBtn.setOnClickListener { getListener()?.onBackClicked() }
        }
        // With no gameId, no page is loaded, but the console is still set up.
        if (!gameId.isNullOrEmpty()) {
            setWebView()
        }
        setGameConsole()
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setWebView() {
        // The server is a shared singleton started only once, rooted at
        // <externalCacheDir>/activities; if there is no external cache dir, the method returns
        // without loading anything.
        if (GameWebServer.GameWebServerManager.getInstance() == null) {
            val file = context.externalCacheDir ?: return
            GameWebServer.GameWebServerManager.initialize(file.absolutePath + File.separator + "activities")
            GameWebServer.GameWebServerManager.getInstance()!!.start()
        }
        if (webView == null) {
            webView = WebView(context)
        }
        webView?.let { wv ->
            wv.settings.javaScriptEnabled = true
            wv.settings.setAppCacheEnabled(false)
            // With no caching, every load fetches the game files fresh from the local server.
            wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            wv.webViewClient = WebViewClient()
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The page reaches postMessage on this object through the JavaScript name
            // appInterface.
            wv.addJavascriptInterface(WebAppHandlers(this), "appInterface")
            wv.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The WebView is made visible only once a page has finished loading.
                    wv.visibility = View.VISIBLE
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // Only an HTTP error on the index.html document counts; failed assets are
                    // ignored. For example, a 404 on .../g1/index.html gives the message "<url>
                    // -------- missing file: index.html" and the tag "404", or "null" when no
                    // response is given.
                    if (request != null && request.url.lastPathSegment == "index.html" && isCaughtError == false) {
                        isCaughtError = true
                        val errorMsg =
                            request.url.toString() + " -------- missing file: " + request.url.lastPathSegment
                        onGameError(
                            false,
                            errorMsg,
                            errorResponse?.statusCode.toString(),
                            gameId.toString()
                        )
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)

                }

            }
            wv.webChromeClient = object : WebChromeClient() {
                // Every message goes to the console list, which is shown only when intentType is
                // 1. ERROR messages also start the error path once, with the tag sourceId_line,
                // for example "game.js_42".
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    setConsoleMessage(consoleMessage)

                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        val errorMsg =
                            consoleMessage.message() + " -------- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
                        val sentryErr =
                            consoleMessage.sourceId() + "_" + consoleMessage.lineNumber()
                        if (isCaughtError == false) {
                            isCaughtError = true
                            onGameError(true, errorMsg, sentryErr, gameId.toString())
                        }

                    }
                    return true // Return false if you don't want the message logged
                }
            }
            val isMuted = if (musicMuted) {
                0
            } else {
                1
            }
            var gender = 0
            if (this.gender == GenderEnum.Female.stringValue) {
                gender = 1
            }
            wv.loadUrl("http://localhost:8080/" + gameId + "/index.html" + "?gender=" + gender + "&backgroundSound=" + isMuted)
            wv.reload()
        }
    }

    override fun setGameConsole() {
        // The console list starts hidden, and btnConsoleClose toggles it through onClick.
        if (intentType == 1) {
            binding.btnConsoleClose.setOnClickListener(this)
            binding.rvConsole.visibility = View.GONE
            binding.btnConsoleClose.visibility = View.VISIBLE
            binding.rvConsole.apply {
                layoutManager = LinearLayoutManager(this.context,LinearLayoutManager.VERTICAL, false)
                adapter = consoleAdapter

            }
        } else {
            binding.rvConsole.visibility = View.GONE
            binding.btnConsoleClose.visibility = View.GONE
        }
    }

    /**
     * Cancelling the timer here means a pending delayed error can no longer reach the listener
     * after teardown.
     */
    override fun destroyWebView() {
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.destroy()
        webView = null
        errorTimer?.cancel()
        errorTimer?.purge()
        errorTimer = null
    }

    /**
     * Each call cancels any pending report and starts a new 10000 ms timer, so only the latest
     * error is reported. It is sent only if gameLoaded is still false when the timer fires, and
     * the listener is then called on the timer's thread, not the main thread.
     */
    override fun onGameError(
        fromConsole: Boolean,
        errorMsg: String,
        sentryErrTag: String,
        gameId: String
    ) {
        errorTimer?.cancel()
        errorTimer = Timer("errorTimer", false)
        errorTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (!gameLoaded)
                    getListener()?.onGameError(fromConsole, errorMsg, sentryErrTag, gameId)
            }
        }, 10000L)
    }

    override fun setConsoleMessage(consoleMessage: ConsoleMessage) {
        if (intentType == 1) {

            // ERROR lines are red, WARNING lines yellow, and all other levels white.
            val color = when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> R.color.red
                ConsoleMessage.MessageLevel.WARNING -> R.color.yellow
                else -> R.color.white
            }
            val message = "Message:: " + consoleMessage.message() + " ---- Line:: " +
                    consoleMessage.lineNumber() + " ---- File:: ${consoleMessage.sourceId()}"
            consoleAdapter.addConsoleMessage(GameConsoleAdapter.ConsoleErrorObj(message, color))
            // Scrolls to the newest entry; with 5 messages, that is position 4.
            binding.rvConsole.smoothScrollToPosition(consoleAdapter.itemCount - 1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConsoleClose -> {
                binding.rvConsole.visibility =
                    if (binding.rvConsole.visibility == View.VISIBLE) View.GONE
                    else View.VISIBLE
            }
        }
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so the listener callbacks
     * made here also run off the main thread. Repeated or unknown messages are ignored.
     */
    @JavascriptInterface
    override fun postMessage(message: String?) {
        if (message == "gameLoaded" && !gameLoaded) {
            gameLoaded = true
            getListener()?.onGameStarted()
        }
        if (message == "gameFinish" && !gameFinished) {
            gameFinished = true
            getListener()?.onGameFinished()
        }
    }

    /**
     * Hides the overlay at once, unlike hideLoader.
     */
    override fun hideLoadingLayout() {
        binding.incLoading.loader.pauseAnimation()
        binding.incLoading.root.visibility = View.GONE
    }

    override fun hideLoader() {
        // Fades the overlay to alpha 0 over 500 ms and then notifies the listener. The overlay's
        // visibility stays unchanged, so it still takes up layout space.
        binding.incLoading.root.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    getListener()?.onLoadingAnimEnded()
                }
            })
    }

}
