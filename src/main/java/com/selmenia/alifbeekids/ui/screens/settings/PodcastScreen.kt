/*
 * Shows a podcast page in a web view under a top bar, with an error dialog and a grey skeleton
 * placeholder. PodcastScreen reads the contract state, shows ErrorModal when the fetch state
 * carries error text, turns the modal's buttons into events, and always renders
 * PodcastScreenContent with the podcast URL. PodcastScreenContent keeps a local flag that the web
 * view sets through its load callback. That flag drives a 300 ms fade-in of the web view and
 * decides whether the skeleton stays on top. PodcastShimmer draws the static skeleton, and the two
 * previews pass an empty URL, so they show only the skeleton.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.WebViewCompose
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewDark
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight

@Composable
fun PodcastScreen(
    state: PodcastContract.State,
    onEventSent: (event: PodcastContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit
) {

    // The modal appears only when the error text is neither null nor empty. The content below is
    // composed either way, so the skeleton or web view stays behind the modal.
    if (!state.fetchState.error.isNullOrEmpty()) {
        // Dismiss always sends OnErrorDismissed. Retry depends on which fetch failed.
        ErrorModal(
            fetchState = state.fetchState as UiFetchState,
            onDismiss = {
                onEventSent(PodcastContract.Event.OnErrorDismissed)
            },
            onRetry = {
                if (state.fetchState is PodcastContract.FetchState.FetchInitialParams) {
                    // A failed initial-parameters fetch is retried by sending the same fetch event
                    // again.
                    onEventSent(PodcastContract.Event.FetchInitialParams)
                } else {
                    // For any other fetch state, retry only clears the error, just as dismiss
                    // does.
                    onEventSent(PodcastContract.Event.OnErrorDismissed)
                }
            }
        )
    }

    // An empty podcastUrl, which is the case before the URL arrives in state, makes the content
    // show only the skeleton.
    PodcastScreenContent(state.podcastUrl, contentPadding, onBackClicked)
}

@Composable
fun PodcastScreenContent(pageUrl: String, contentPadding: PaddingValues, onBackClicked: () -> Unit = {}) {
    // Starts false and is changed only by the web view's onLoadPage callback. remember keeps it
    // across recompositions, but it resets to false when this composable leaves composition.
    var show by remember { mutableStateOf(false) }
    // Alpha for the web view. It moves linearly between 0 and 1 over 300 ms; for example, 150 ms
    // after show turns true it is 0.5. If show turns false again, it fades back out the same way.
    val progress by animateFloatAsState(if (show) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ), label = ""
    )
    // The column fills the screen with the surface colour, so no content behind the screen shows
    // through while the web view is transparent.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title comes from a string resource, and the bar's back action calls onBackClicked
        // directly without sending an event.
        AppTopBar(stringResource(R.string.podcast), onBackNavClicked = onBackClicked)
        // weight(1f) gives this box all the height left under the top bar. contentPadding is
        // applied inside it, so the web view and the skeleton are inset by the same amount.
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(contentPadding), contentAlignment = Alignment.TopCenter) {
            // No web view is created until there is a URL.
            if (pageUrl.isEmpty()) {
                PodcastShimmer()
            } else {
                // The web view is composed first and the skeleton second, so the skeleton draws on
                // top of it. The skeleton is removed as soon as show is true, while the web view
                // is still fading in from alpha 0.
                WebViewCompose(pageUrl = pageUrl, onLoadPage = { show = it }, alpha = progress)
                // Shimmer stays over the web view until the page has finished loading
                if (!show) PodcastShimmer()
            }
        }
    }
}

/**
 * Every placeholder block gets the same base and effect colour pair, which defaults to two theme
 * surface containers.
 */
@Composable
fun PodcastShimmer(
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    effectColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    // The column has no scroll modifier, so on a short screen the lower blocks are cut off rather
    // than reachable by scrolling.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header skeleton: a 24 dp square, a 40 dp circle, a 140 dp title bar, and an 88 by 36 dp
        // block at the row's end.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .shimmerEffect(color, effectColor),
            )
            Box(
                Modifier
                    .padding(start = 12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .shimmerEffect(color, effectColor),
            )
            // An empty Text is used only for its height. The style's line height sets the bar's
            // height, and the width is fixed at 140 dp. Clipping comes before the shimmer, so the
            // effect is rounded.
            Text(
                text = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(140.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect(color, effectColor),
                style = MaterialTheme.typography.headlineSmall,
            )
            // Takes up all the free width, which pushes the next block to the end of the row.
            Spacer(Modifier.weight(1f))
            Box(
                Modifier
                    .width(88.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect(color, effectColor),
            )
        }
        // The box is as tall as its taller child, the 244 dp column (204 plus 40). The 200 dp
        // square is bottom-aligned, so its top sits at 44 dp. It overlaps the banner from 44 to
        // 204 dp and reaches 40 dp below the banner.
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(204.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerEffect(color, effectColor),
                )
                // An empty 40 dp gap whose only job is to let the overlapping square stick out
                // below the banner.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                )
            }

            Box(
                Modifier
                    .size(200.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .shimmerEffect(color, effectColor),
            )
        }
        // Setting minLines and maxLines to the same value gives the empty text a fixed height of
        // exactly two displaySmall lines.
        Text(
            text = "",
            modifier = Modifier
                .padding(top = 16.dp)
                .width(250.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect(color, effectColor),
            style = MaterialTheme.typography.displaySmall,
            maxLines = 2,
            minLines = 2
        )
        // Five labelMedium lines across the full width, inset 16 dp on each side, stand in for a
        // paragraph.
        Text(
            text = "",
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect(color, effectColor),
            style = MaterialTheme.typography.labelMedium,
            maxLines = 5,
            minLines = 5
        )
        // The divider separates the top section from the list-like rows below.
        HorizontalDivider(
            modifier = Modifier.padding(top = 24.dp, bottom = 40.dp),
            thickness = 1.dp
        )
        // align(Alignment.Start) overrides the column's centre alignment for this bar only.
        Text(
            text = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .width(250.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect(color, effectColor)
                .align(Alignment.Start),
            style = MaterialTheme.typography.headlineLarge,
            maxLines = 1,
            minLines = 1
        )
        // This is the first of three identical rows: a 48 dp circle followed by a title bar and a
        // five-line block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .shimmerEffect(color, effectColor),
            )
            // The column's layout direction is set to right-to-left, so Start means the right
            // edge. The 250 dp title bar therefore sits against the right side, while the circle
            // outside the provider stays first in the row.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .width(250.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(color, effectColor)
                            .align(Alignment.Start),
                        style = MaterialTheme.typography.headlineSmall,
                        maxLines = 1,
                        minLines = 1
                    )
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(color, effectColor),
                        style = MaterialTheme.typography.labelMedium,
                        maxLines = 5,
                        minLines = 5
                    )
                }
            }
        }
        // Second copy of the circle-plus-text row, with the same sizes and the same right-to-left
        // block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .shimmerEffect(color, effectColor),
            )
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                    Text(
                    text = "", modifier = Modifier
                            .padding(top = 16.dp)
                            .width(250.dp)
                            .clip(RoundedCornerShape(8.dp))
                        .shimmerEffect(color, effectColor)
                            .align(Alignment.Start),
                    style = MaterialTheme.typography.headlineSmall,
                    maxLines = 1,
                    minLines = 1)
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(color, effectColor),
                        style = MaterialTheme.typography.labelMedium,
                        maxLines = 5,
                        minLines = 5
                    )
                }
            }
        }
        // Third copy of the circle-plus-text row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .shimmerEffect(color, effectColor),
            )
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                    Text(
                    text = "",
                    modifier = Modifier
                            .padding(top = 16.dp)
                        .width(250.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(color, effectColor)
                            .align(Alignment.Start),
                    style = MaterialTheme.typography.headlineSmall,
                    maxLines = 1,
                    minLines = 1)
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(color, effectColor),
                        style = MaterialTheme.typography.labelMedium,
                        maxLines = 5,
                        minLines = 5
                    )
                }
            }
        }
    }
}

/**
 * The empty URL keeps the content in its skeleton-only state, rendered under both the dark and
 * light preview annotations.
 */
@ThemedPreviewDark
@ThemedPreviewLight
@Composable
fun PodcastScreenContentPreview() {
    AlifBeeKidsTheme {
        PodcastScreenContent("", contentPadding = PaddingValues(0.dp))
    }
}


/**
 * The same empty-URL call as the preview above, under the light preview annotation only.
 */
@ThemedPreviewLight
@Composable
fun PodcastScreenContentTABLETPreview() {
    AlifBeeKidsTheme {
        PodcastScreenContent("", contentPadding = PaddingValues(0.dp))
    }
}
