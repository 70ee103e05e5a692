/*
 * Shows a scrollable list of cards for other apps, taken from the screen state, under a top bar
 * with a back action. A tapped card sends its Android link upward as an OnAppCardClicked event
 * through the click-delay wrapper; the screen itself never opens the link on tap. Links are opened
 * only when an OpenAppStoreLink effect arrives on the effect flow, which a LaunchedEffect collects
 * for as long as the screen is composed. AlifBeeAppItem draws one card and hands its link back
 * through its onClick callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.cardRadius
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.openSafeUri
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach

/**
 * Stateless apart from the remembered click delay: data comes in through state and effectFlow, and
 * user actions go out through onEventSent and onBackClicked.
 */
@Composable
fun MoreByAlifBeeScreen(
    state: MoreByAlifBeeContract.State,
    effectFlow: Flow<MoreByAlifBeeContract.Effect>?,
    onEventSent: (event: MoreByAlifBeeContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit,
) {
    // Every card tap is wrapped in this remembered helper, so one instance is kept across
    // recompositions and shared by all cards in the list.
    val clickDelay = rememberClickDelay()
    val uriHandler = LocalUriHandler.current
    // Keyed on the flow instance, so collection restarts only when a different flow object is
    // passed, and it is cancelled when the screen leaves composition.
    LaunchedEffect(effectFlow) {
        // With a null flow, the safe calls skip collection and no effect is ever handled.
        effectFlow?.onEach { effect ->
            when (effect) {
                is MoreByAlifBeeContract.Effect.OpenAppStoreLink -> {
                    // Goes through the openSafeUri extension with the URL carried by the effect,
                    // not by calling the URI handler directly.
                    uriHandler.openSafeUri(effect.appUrl)
                }
            }
        }?.collect()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(
            screenTitle = stringResource(R.string.more_by_alifbee),
            onBackNavClicked = onBackClicked,
        )
        // weight(1f) gives the list whatever height is left below the top bar, so it scrolls
        // inside that space instead of pushing the bar off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = contentPadding.add(PaddingValues(16.dp), LocalLayoutDirection.current),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // An empty ourAppList renders an empty list below the top bar, with no placeholder.
            items(state.ourAppList) { item ->
                AlifBeeAppItem(
                    icon = item.icon,
                    title = item.title,
                    description = item.description,
                    androidLink = item.androidLink,
                    onClick = { appUrl -> clickDelay { onEventSent(MoreByAlifBeeContract.Event.OnAppCardClicked(appUrl)) } }
                )
            }
        }
    }
}

@Composable
private fun AlifBeeAppItem(
    modifier: Modifier = Modifier,
    icon: String,
    title: String,
    description: String,
    androidLink: String,
    onClick: (appUrl: String) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cardRadius))
            .background(MaterialTheme.colorScheme.surfaceDim)
            .clickableSound(onClick = { onClick(androidLink) }),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Coil loads the icon from its string model; a null contentDescription marks the image
            // as decorative for accessibility services.
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(14.dp)),
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Capped at two lines with an ellipsis so a long description cannot make one card
                // much taller than the others.
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    text = stringResource(R.string.view_on_app_store),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}


/**
 * Uses a default State and an empty flow, so the effect collector ends at once and only the
 * state's default list is shown.
 */
@ThemedPreviewLight
@Composable
fun MoreByAlifBeeScreenPreview() {
    AlifBeeKidsTheme {
        MoreByAlifBeeScreen(
            state = MoreByAlifBeeContract.State(),
            effectFlow = emptyFlow(),
            onEventSent = {},
            contentPadding = PaddingValues(),
            onBackClicked = {}
        )
    }
}
