/*
 * Renders the parent area of settings as a scrolling list and turns taps into navigation, link
 * opening or view-model events. ParentAreaScreen is the stateful wrapper: it collects one-off
 * effects, shows an error modal whose retry matches the failed fetch, maps card slugs to account
 * destinations and runs taps through a shared click delay. ParentAreaScreenContent draws a top
 * bar, a banner and either shimmer placeholders or the data's sections, and drives a spotlight
 * hint from the hintType it receives. An OnHintClicked effect for the Podcast hint scrolls the
 * list to the services section and then asks for the OurServices hint, so the two hints run in
 * that order.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.selmenia.alifbeekids.ui.common.SpotlightTarget
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.ParentAreaViewTypes
import com.selmenia.alifbeekids.datamodule.domain.general.Node
import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.common.SpotLightMessageGravity
import com.selmenia.alifbeekids.ui.screens.settings.account.AccountButtons
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.bottomNavBarHeight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.openSafeUri
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Stateful entry point: reads SettingsContract.State, forwards user actions as events or
 * callbacks, and leaves all drawing to ParentAreaScreenContent.
 */
@Composable
fun ParentAreaScreen(
    state: SettingsContract.State,
    onEventSent: (event: SettingsContract.Event) -> Unit,
    effectFlow: Flow<SettingsContract.Effect>?,
    contentPadding: PaddingValues,
    isPremium: Boolean,
    spotlightState: ComposeSpotlightState,
    onAccountButtonClicked: (AccountButtons) -> Unit = {},
    onSyllabusNavReset: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    // Flips to true once the podcast hint has been acknowledged; ParentAreaScreenContent reads it
    // as scrollToServices to start the scroll-and-next-hint step.
    var animateScrollToFeatures by remember { mutableStateOf(false) }

    // System back follows the same rule as the top bar arrow: a pending syllabus reset wins over
    // plain back navigation. Unlike the arrow, it does not go through the click delay.
    BackHandler {
        if (state.shouldResetSyllabusNav) onSyllabusNavReset() else onBackClicked()
    }

    val context = LocalContext.current
    // One shared delay wrapper, so all taps below that use it share a single throttle.
    val onClickWithDelay = rememberClickDelay()

    // Keyed on the flow instance, so a new flow restarts collection and a null flow collects
    // nothing. onEach does the work and the empty collect only drives the flow.
    LaunchedEffect(key1 = effectFlow) {
        effectFlow?.onEach { effect ->
            when (effect) {
                is SettingsContract.Effect.OnHintClicked -> if (effect.hintTypeWas == HintType.Podcast) {
                    // Only an acknowledged Podcast hint triggers the scroll; other hint types pass
                    // through with no effect here.
                    animateScrollToFeatures = true
                }
                // SignOut needs no action on this screen, but listing it keeps the when
                // exhaustive.
                SettingsContract.Effect.SignOut -> {}
            }
        }?.collect {}
    }
    // The modal shows only for a non-null, non-empty error message; an empty string counts as no
    // error.
    if (!state.fetchState.error.isNullOrEmpty()) {
        // Retry resends the request that failed, keyed on the fetch state type: FetchChildren
        // resends FetchChildren, FetchInitialParams resends FetchInitialParams, and any other
        // state just dismisses the error.
        ErrorModal(
            fetchState = state.fetchState,
            onRetry = {
                when (state.fetchState) {
                    is SettingsContract.FetchState.FetchChildren -> onEventSent(SettingsContract.Event.FetchChildren)
                    is SettingsContract.FetchState.FetchInitialParams -> onEventSent(SettingsContract.Event.FetchInitialParams)
                    else -> onEventSent(SettingsContract.Event.OnErrorDismissed)
                }
            },
            onDismiss = { onEventSent(SettingsContract.Event.OnErrorDismissed) },
        )
    }

    // Read once during composition so the click lambda below can open links without composable
    // access.
    val handler = LocalUriHandler.current

    ParentAreaScreenContent(
        hintType = state.hintType,
        onHintClick = { onClickWithDelay { onEventSent(SettingsContract.Event.OnHintClick(it)) } },
        onSetHintType = { onEventSent(SettingsContract.Event.SetHintType(it)) },
        onBackClicked = {
            onClickWithDelay {
                // Same reset-or-back rule as BackHandler, but throttled by the click delay.
                if (state.shouldResetSyllabusNav) onSyllabusNavReset() else onBackClicked()
            }
        },
        parentAreaData = state.parentAreaData,
        onCardClicked = { node ->
            onClickWithDelay {
                // Slugs are compared case-insensitively and the first match wins, so "Limit_Time"
                // still opens the Child destination. A node whose slug matches none of these and
                // is not empty does nothing when tapped.
                when {
                    node.slug.equals("customize_curriculum", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.Curriculum
                    )

                    node.slug.equals("limit_time", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.Child
                    )

                    node.slug.equals("manage_downloads", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.ManageDownloads
                    )

                    node.slug.equals("worksheets", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.Worksheets
                    )

                    node.slug.equals("music_setting", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.Music
                    )

                    node.slug.equals("podcast", ignoreCase = true) -> onAccountButtonClicked(
                        AccountButtons.Podcast
                    )

                    // Workbooks is the only named slug that leaves the app; it opens the node's
                    // url instead of an account destination.
                    node.slug.equals("workbooks", ignoreCase = true) -> handler.openSafeUri(node.url)
                    // A node with no slug but a url acts as a plain link; with both empty, the tap
                    // is ignored.
                    node.slug.isEmpty() && node.url.isNotEmpty() -> handler.openSafeUri(node.url)
                }
            }
        },
        onShareClicked = {
            onClickWithDelay { onEventSent(SettingsContract.Event.OnShareClicked(context)) }
        },
        onGoPremiumClicked = {
            onClickWithDelay { onAccountButtonClicked(AccountButtons.Payment) }
        },
        isPremium = isPremium,
        scrollToServices = animateScrollToFeatures,
        contentPadding = contentPadding,
        spotlightState = spotlightState,
    )
}

/**
 * Stateless content: everything it shows comes from its parameters, and every action goes out
 * through the callbacks, which default to no-ops for previews.
 */
@Composable
fun ParentAreaScreenContent(
    contentPadding: PaddingValues,
    parentAreaData: List<ParentArea>,
    isPremium: Boolean,
    scrollToServices: Boolean = false,
    hintType: HintType? = HintType.Podcast,
    spotlightState: ComposeSpotlightState,
    onCardClicked: (Node) -> Unit = {},
    onShareClicked: () -> Unit = {},
    onGoPremiumClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onHintClick: (HintType?) -> Unit = {},
    onSetHintType: (HintType) -> Unit = {},
) {
    val context = LocalContext.current
    // Hoisted here so the services scroll below can read the list's layout and animate it.
    val scrollState = rememberLazyListState()
    // Scroll to the services section by the offset of the second visible item
    if (scrollToServices) {
        // Keyed on Unit, so it runs once each time the if-branch enters composition, not on every
        // recomposition. If fewer than two items are visible, the offset falls back to 0 and the
        // list does not move, but the hint still advances. Example: second item at offset 540 px
        // scrolls by 540 px over 700 ms, then OurServices is requested.
        LaunchedEffect(Unit) {
            val servicesSectionOffset =
                scrollState.layoutInfo.visibleItemsInfo.getOrNull(1)?.offset ?: 0
            scrollState.animateScrollBy(servicesSectionOffset.toFloat(), animationSpec = tween(700))
            onSetHintType(HintType.OurServices)
        }
    }

    // Reassigned on every recomposition so the spotlight's tap callback always reports the current
    // hintType, not the one from the first composition.
    spotlightState.apply {
        whenClick = { onHintClick(hintType) }
    }

    // Both targets have the same 24 dp rounded shape. They are kept as two remembered instances so
    // each can be attached to its own element and chosen by targetType.
    val podcastSpotlight = remember {
        ComposeSpotlightTarget.Rounded(
            topLeft = 24.dp,
            topRight = 24.dp,
            bottomRight = 24.dp,
            bottomLeft = 24.dp,
        )
    }
    val ourServicesSpotlight = remember {
        ComposeSpotlightTarget.Rounded(
            topLeft = 24.dp,
            topRight = 24.dp,
            bottomRight = 24.dp,
            bottomLeft = 24.dp,
        )
    }

    // Reruns whenever hintType changes: Podcast places its message below the target, OurServices
    // places it above, and null or any other type hides the spotlight. Message, gravity and target
    // are set before show() so the spotlight opens with all three already in place.
    LaunchedEffect(hintType) {
        when (hintType) {
            HintType.Podcast -> {
                spotlightState.messageGravity = SpotLightMessageGravity.Bottom
                spotlightState.message = context.getString(R.string.podcast_hint)
                spotlightState.targetType = podcastSpotlight

                spotlightState.show()
            }

            HintType.OurServices -> {
                spotlightState.messageGravity = SpotLightMessageGravity.Top
                spotlightState.message = context.getString(R.string.our_services_hint)
                spotlightState.targetType = ourServicesSpotlight

                spotlightState.show()
            }

            else -> spotlightState.dismiss()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // The top bar sits outside the list, so it stays fixed while the sections scroll.
        AppTopBar(
            screenTitle = stringResource(id = R.string.parents_area),
            onBackNavClicked = onBackClicked,
        )
        // Weight 1 gives the list all the height left under the top bar. The block receives the
        // screen size class that selects the card layouts below.
        BoxWithConstraintsType(
            Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { screenSize: ScreenSizeType ->

            val screenPadding =
                contentPadding.add(
                    PaddingValues(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = bottomNavBarHeight + 16.dp
                    ),
                    LocalLayoutDirection.current
                )

            LazyColumn(
                state = scrollState,
                verticalArrangement = Arrangement.spacedBy(24.dp),
                contentPadding = screenPadding,
            ) {

                // The banner is always the first list item, in both the loading and loaded states.
                // isPremium decides whether it shows share mode.
                item {
                    ParentAreaBanner(
                        isShareMode = isPremium,
                        onShare = onShareClicked,
                        onGoPremium = onGoPremiumClicked,
                        screenType = screenSize,
                    )
                }
                // An empty list is treated as still loading: under the banner come two title bars
                // and three rows of card shimmers.
                if(parentAreaData.isEmpty()){
                    item { ParentAreaEmptyFirst() }
                    item { ParentAreaEmptySecond() }
                    items(3) {
                        ParentAreaEmptyItem(screenSize)
                    }
                }

                // A non-empty list shows its sections after the header, with no placeholders.
                if (parentAreaData.isNotEmpty()) {
                    parentAreaData.forEach { dataItem ->
                        when (dataItem.itemType) {
                            // A Multi section becomes at most two list items: an optional title
                            // and one item that lays out all of its nodes and carries the services
                            // spotlight.
                            ParentAreaViewTypes.Multi -> {
                                if (dataItem.title.isNotEmpty()) {
                                    item {
                                        // The title helper returns item content that is invoked
                                        // here with the lazy item scope as its receiver.
                                        ParentAreaTitleItem(dataItem)(this)
                                    }
                                }
                                item {
                                    OurServicesSpotlightItem(ourServicesSpotlight, hintType, screenSize, dataItem, onCardClicked)(this)
                                }
                            }

                            // A Single section gives each node its own list item. Every one of
                            // these cards is wrapped with the same podcast spotlight target.
                            ParentAreaViewTypes.Single -> {
                                if (dataItem.title.isNotEmpty()) {
                                    item {
                                        ParentAreaTitleItem(dataItem)(this)
                                    }
                                }

                                items(dataItem.nodes) { node ->
                                    SpotlightTarget(podcastSpotlight) { ServiceCardSpotlightContent(node, onCardClicked)(this) }
                                }
                            }

                            // Premium sections add nothing to the list; the banner above already
                            // handles premium state.
                            ParentAreaViewTypes.Premium -> {}
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ServicesRowShimmer(
    modifier: Modifier = Modifier,
    type: ScreenSizeType,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {
    // Min intrinsic height lets each fillMaxSize card stretch to the height of the tallest card in
    // the row.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        when (type) {
            ScreenSizeType.Normal -> {
                ServicesCardShimmer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    baseColor = containerColor,
                    highlightColor = highlightColor,
                )
                ServicesCardShimmer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    baseColor = containerColor,
                    highlightColor = highlightColor,
                )
            }

            ScreenSizeType.Large -> {
                ServicesCardLargeShimmer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    highColor = containerColor,
                    highestColor = highlightColor,
                )
                ServicesCardLargeShimmer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    highColor = containerColor,
                    highestColor = highlightColor,
                )
                ServicesCardLargeShimmer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    highColor = containerColor,
                    highestColor = highlightColor,
                )

            }
        }

    }
}

/**
 * Three equal-weight slots. A missing second or third node is replaced by an empty weighted Box,
 * so the cards that are present keep one-third width. For example, two nodes give two cards at a
 * third each and a blank third slot.
 */
@Composable
internal fun ServicesRowLarge(
    modifier: Modifier = Modifier,
    firstItem: Node,
    secondItem: Node?,
    thirdItem: Node?,
    onCardClicked: (Node) -> Unit = {},
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Taps are passed through unchanged; the card reports which node was tapped.
        ServicesCardLarge(
            modifier = Modifier.weight(1f), item = firstItem, onClick = { onCardClicked(it) }
        )
        if (secondItem != null) {
            ServicesCardLarge(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                item = secondItem,
                onClick = { onCardClicked(it) }
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }
        if (thirdItem != null) {
            ServicesCardLarge(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                item = thirdItem,
                onClick = { onCardClicked(it) }
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Two-slot version for Normal screens. With no second node, an empty weighted Box keeps the first
 * card at half width instead of letting it stretch across the row.
 */
@Composable
internal fun ServicesRow(
    modifier: Modifier = Modifier,
    firstItem: Node,
    secondItem: Node?,
    onCardClicked: (Node) -> Unit = {},
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ServicesCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            item = firstItem,
            onClick = { onCardClicked(it) }
        )
        if (secondItem != null) {
            ServicesCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                item = secondItem,
                onClick = { onCardClicked(it) }
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }
    }
}

@ThemedPreviewLight
@Composable
fun ParentAreaScreenContentPreview() {
    AlifBeeKidsTheme {
        Surface {

        }
    }
}

@ThemedPreviewLight
@Composable
fun ParentAreaScreenContentPremiumPreview() {
    AlifBeeKidsTheme {
        Surface {

        }
    }
}

@ThemedPreviewLight
@Composable
fun ParentAreaScreenContentShimmer(modifier: Modifier = Modifier) {
    AlifBeeKidsTheme {
        Surface {

        }
    }
}

// Placeholders while the parent-area data loads: two title bars, then rows of card shimmers.
@Composable
private fun ParentAreaEmptyTitle(widthFraction: Float) {
    // A rounded 32 dp bar whose width is the given fraction of the row. The clip comes before the
    // shimmer so that the shimmer is drawn inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            )
    )
}

/**
 * The first placeholder title is wider (60% of the row) than the second (40%), which hints at a
 * title followed by a shorter subtitle.
 */
@Composable
private fun ParentAreaEmptyFirst() = ParentAreaEmptyTitle(0.6f)

@Composable
private fun ParentAreaEmptySecond() = ParentAreaEmptyTitle(0.4f)

/**
 * Fills the full width and passes the screen size through, so the placeholder shows the two-card
 * or three-card layout to match.
 */
@Composable
private fun ParentAreaEmptyItem(screenSize: ScreenSizeType) {
    ServicesRowShimmer(modifier = Modifier.fillMaxWidth(), type = screenSize)
}
