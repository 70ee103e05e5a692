/*
 * Shows a terms page in a web view below a top bar, with a shimmer placeholder until the page
 * reports it has loaded. TermsScreen takes the URL from the contract state and passes the back
 * callback through the click-delay helper. TermsScreenContent keeps an isLoaded flag that
 * WebViewCompose sets; that flag drives both the fade-in alpha and whether the placeholder is
 * shown.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.WebViewCompose
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

@Composable
fun TermsScreen(
    contentPadding: PaddingValues,
    state: TermsAndPrivacyContract.State,
    onBack: () -> Unit
) {
    // Back taps go through this helper before onBack runs.
    val delay = rememberClickDelay()

    TermsScreenContent(contentPadding, state.termsUrl, onBackClicked = { delay { onBack() } })
}

@Composable
fun TermsScreenContent(
    contentPadding: PaddingValues,
    url: String,
    title: String = stringResource(id = R.string.terms_of_service),
    onBackClicked: () -> Unit = {}
) {
    // Starts false on first composition and changes only through the web view's onLoadPage
    // callback, which can also set it back to false.
    var isLoaded by remember { mutableStateOf(false) }

    // Runs linearly over 300 ms: when isLoaded becomes true the page fades from 0 to fully opaque,
    // and it fades back out if the flag returns to false.
    val alpha by animateFloatAsState(
        targetValue = if (isLoaded) 1f else 0f,
        animationSpec = tween(300, easing = androidx.compose.animation.core.LinearEasing), label = ""
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(
            screenTitle = title,
            onBackNavClicked = onBackClicked
        )

        // weight(1f) gives this box all the height left below the top bar, and contentPadding is
        // applied inside that area.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(contentPadding),
            contentAlignment = Alignment.TopCenter
        ) {

            // Composed even at alpha 0 so the page can load while hidden.
            WebViewCompose(
                pageUrl = url,
                alpha = alpha,
                onLoadPage = {
                    isLoaded = it
                }
            )

            // Placeholder shown until the page has finished loading
            if (!isLoaded) {
                // Declared after the web view in the Box, so it is drawn on top of it.
                PrivacyShimmerLayout()
            }
        }

    }

}

@ThemedPreviewLight
@Composable
fun TermsScreenContentPreview() {
    AlifBeeKidsTheme {
        // The empty URL relies on the default title and the no-op back callback.
        TermsScreenContent(PaddingValues(), "")
    }
}
