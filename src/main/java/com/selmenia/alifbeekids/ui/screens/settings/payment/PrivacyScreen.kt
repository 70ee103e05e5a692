/*
 * Shows the privacy policy page, and the text-line shimmer used over web pages while they load.
 * The privacy screen reads only privacyUrl from the shared terms-and-privacy state. It hands that
 * URL, with its own title and the padding, to TermsScreenContent, which draws the page.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyContract
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

// The privacy policy page: the terms page's layout over the privacy URL.
@Composable
fun PrivacyScreen(
    contentPadding: PaddingValues,
    state: TermsAndPrivacyContract.State,
    onBack: () -> Unit
) {
    // Back is wrapped in the click delay before onBack runs.
    val delay = rememberClickDelay()
    TermsScreenContent(
        contentPadding,
        state.privacyUrl,
        title = stringResource(R.string.privacy_policy),
        onBackClicked = { delay { onBack() } }
    )
}

// Text-line placeholders shown over a web page until it has loaded.
@Composable
fun PrivacyShimmerLayout(modifier: Modifier = Modifier.fillMaxSize()) {
    // The 16dp padding is added after the caller's modifier, so it applies inside whatever size
    // the caller sets, which is full screen by default.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Twelve 16dp bars, 12dp apart. The test index % 3 == 2 picks indices 2, 5, 8 and 11 to be
        // 60% wide, so every third bar ends short like the last line of a paragraph.
        repeat(12) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (index % 3 == 2) 0.6f else 1f)
                    .height(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect(
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    )
            )
        }
    }
}
