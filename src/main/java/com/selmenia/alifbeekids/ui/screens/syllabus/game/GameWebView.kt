/*
 * Shows an HTML game stored under filesDir/activities/<gameId> in a WebView, with an asset loader
 * serving those files from an https address built from the child and game ids. The page reports
 * progress by posting the strings "gameLoaded", "levelFinish" and "gameFinish", and these become
 * the caller's callbacks. Errors from the web client, the chrome client and the asset loader all
 * go into one gameError state. A delayed effect passes that error on only if the game still has
 * not loaded after 30 seconds. When enabled, console messages are collected and shown in a
 * toggleable overlay that scrolls itself to the newest entry.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.WebAppHandlers
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.utils.games.AssetPathListener
import com.selmenia.alifbeekids.utils.games.getWebViewAssetBuilder
import java.io.File
import kotlinx.coroutines.delay

@Composable
fun GameWebView(
    gameId: String,
    childId: Long,
    backgroundSound: Boolean,
    gender: GenderEnum,
    isPremium: Boolean,
    academicLevel: String = "",
    enableConsole: Boolean = false,
    onGameStarted: () -> Unit = {},
    onGameLevelFinished: () -> Unit = {},
    onGameFinished: () -> Unit = {},
    onGameError: (error: GameError) -> Unit = {}
) {
    // These flags make the start and finish callbacks fire at most once each, and gameLoaded also
    // stops the delayed error report.
    val gameLoaded = remember { mutableStateOf(false) }
    val gameFinished = remember { mutableStateOf(false) }
    val gameError: MutableState<GameError?> = remember { mutableStateOf(null) }
    val assetLoader = remember { mutableStateOf<WebViewAssetLoader?>(null) }

    val context = LocalContext.current
    val consoleMessages = remember { mutableStateListOf<ConsoleMessage>() }
    // The directory is read once, on the first composition.
    val filesDir = remember { mutableStateOf(context.filesDir) }

    // With no files directory, nothing is drawn and no WebView is created.
    if (filesDir.value == null) return

    // Because remember has no keys, this listener and the one below keep the callbacks and the
    // enableConsole value from the first composition.
    val javascriptInterfaceListener = remember {
        object : WebAppHandlers.WebAppInterface {
            override fun postMessage(message: String) {
                if (message == "gameLoaded" && !gameLoaded.value) {
                    gameLoaded.value = true
                    onGameStarted()
                }

                // There is no guard here, so every "levelFinish" message triggers the callback
                // again.
                if (message == "levelFinish") {
                    onGameLevelFinished()
                }

                if (message == "gameFinish" && !gameFinished.value) {
                    gameFinished.value = true
                    onGameFinished()
                }
            }
        }
    }

    val webClientListener = remember {
        object : WebClientListener {
            override fun onClientError(
                fromConsole: Boolean,
                errorMsg: String,
                sentryErrTag: String
            ) {
                // Only the first client error is kept, so later ones cannot restart the
                // grace-period timer.
                if (gameError.value == null) gameError.value = GameError(errorMsg, sentryErrTag)
            }

            override fun onConsoleMessage(message: ConsoleMessage) {
                // Appending to the state list recomposes the console, which then scrolls to the
                // new entry.
                if (enableConsole) consoleMessages.add(message)
            }
        }
    }

    // Report an error only if the game still has not loaded after a grace period
    LaunchedEffect(gameError.value) {
        // The effect restarts whenever gameError changes, and a null value means there is nothing
        // to report.
        if (gameError.value == null) return@LaunchedEffect

        delay(30_000)

        // A game that loaded during the wait counts as recovered, so the error is dropped.
        if (gameLoaded.value) return@LaunchedEffect

        // The state is read again after the delay, so the latest stored error is the one reported.
        gameError.value?.let { onGameError(it) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.BottomStart
    ) {
        // The factory runs once for the lifetime of this view, so later changes to gameId or the
        // flags do not reload the page.
        AndroidView(
            factory = { context: Context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    settings.domStorageEnabled = true
                    // Local file and content access is off, so game files reach the page only
                    // through the asset loader on the synthetic domain.
                    settings.allowContentAccess = false
                    settings.allowFileAccess = false
                    settings.javaScriptEnabled = true
                    // With no cache, each load reads the game files again instead of using stored
                    // copies.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE

                    setLayerType(View.LAYER_TYPE_HARDWARE, null)

                    // The page reaches WebAppHandlers as window.appInterface, and its posts arrive
                    // in the listener above.
                    addJavascriptInterface(
                        WebAppHandlers(javascriptInterfaceListener),
                        "appInterface"
                    )

                    // Female maps to 1, and every other value maps to 0.
                    val genderNum = if (gender == GenderEnum.Female) 1 else 0
                    val assetsPath = filesDir.value!!.absolutePath +
                            File.separator + "activities" + File.separator + gameId
                    val appDomain = "${childId}_$gameId"
                    val activityUrl = buildString {
                        append("https://$appDomain/index.html?gender=$genderNum")
                        append("&backgroundSound=${if (backgroundSound) 1 else 0}")
                        append("&isPremium=${if (isPremium) 1 else 0}")

                        if (academicLevel.isNotEmpty()) {
                            // The level is appended as it is, without URL encoding.
                            append("&academicLevel=$academicLevel")
                        }
                    }

                    assetLoader.value = getWebViewAssetBuilder(appDomain, assetsPath, object : AssetPathListener {
                        override fun onError(e: Exception) {
                            // This overwrites any stored error with tag "404", which restarts the
                            // 30-second wait.
                            gameError.value = GameError(e.message ?: "file asset error", "404")
                        }
                    }).build()

                    webViewClient = GameWebViewClient(
                        assetLoader.value!!,
                        webClientListener
                    )

                    webChromeClient = GameWebChromeClient(
                        webClientListener
                    )

                    loadUrl(activityUrl)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background),
            onRelease = {
                it.destroy()
            },
        )

        // Because it is drawn after the WebView in a Box aligned BottomStart, the console overlays
        // the lower half of the game.
        if (enableConsole) {
            GameWebViewConsole(
                messages = consoleMessages,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
            )
        }
    }

}

@Composable
fun GameWebViewConsole(
    modifier: Modifier = Modifier,
    messages: List<ConsoleMessage>
) {
    val colors = MaterialTheme.colorScheme
    val consoleMsgListState = rememberLazyListState()
    val showConsole = remember { mutableStateOf(false) }

    // Each new message scrolls the list to its last item, and the index guard skips an empty list.
    LaunchedEffect(key1 = messages.size) {
        val consoleMsgLastIndex = consoleMsgListState.layoutInfo.totalItemsCount - 1
        if (consoleMsgLastIndex >= 0) {
            consoleMsgListState.animateScrollToItem(consoleMsgLastIndex)
        }
    }

    // While the console is hidden, AnimatedVisibility does not compose the list, so opening it
    // scrolls to the newest entry again.
    LaunchedEffect(key1 = showConsole.value) {
        if (showConsole.value) {
            val consoleMsgLastIndex = consoleMsgListState.layoutInfo.totalItemsCount - 1
            if (consoleMsgLastIndex >= 0) {
                consoleMsgListState.animateScrollToItem(consoleMsgLastIndex)
            }
        }
    }

    Column(
        modifier = modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        Button(
            onClick = {
                showConsole.value = !showConsole.value
            },
            modifier = Modifier.padding(end = 8.dp)
        ) {
            Text(text = "Console View", style = MaterialTheme.typography.titleMedium)
        }
        AnimatedVisibility(
            visible = showConsole.value,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.7f)),
                state = consoleMsgListState,
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = AbsoluteAlignment.Left
            ) {
                items(items = messages) {
                    val msg = buildString {
                        append("Message:: ${it.message()}")
                        append(" ---- ")
                        append("Line:: ${it.lineNumber()}")
                        append(" ---- ")
                        append("File:: ${it.sourceId()}")
                    }
                    // Errors use the theme's error color, warnings use tertiary, and all other
                    // levels use surface.
                    val msgColor = when (it.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> colors.error
                        ConsoleMessage.MessageLevel.WARNING -> colors.tertiary
                        else -> colors.surface
                    }

                    Text(
                        text = msg,
                        color = msgColor,
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}

@Preview(
    name = "Console",
    group = "GameWebView",
    heightDp = 1440,
    widthDp = 2560
)
@Composable
fun GameWebViewConsolePreview() {
    val messages = buildList {
        repeat(100) {
            if (it % 2 == 0) add(ConsoleMessage("Sample Test", "srv", 2, MessageLevel.ERROR))
            else add(ConsoleMessage("Sample Test", "srv", 50, MessageLevel.WARNING))
        }
    }
    AlifBeeKidsTheme {
        GameWebViewConsole(
            messages = messages,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(Color.Black.copy(alpha = 0.3f))
        )
    }
}
