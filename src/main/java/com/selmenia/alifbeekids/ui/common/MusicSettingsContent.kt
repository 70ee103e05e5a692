/*
 * Draws a music on/off choice as a title, two equal-width selectable cards and an optional note,
 * and keeps no selection state of its own. The caller passes the current choice in musicEnabled
 * and receives taps through onMusicSelected. Both cards share onSelectAnimEnd. A null musicEnabled
 * shows neither card selected.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun MusicSettingsContent(
    modifier: Modifier = Modifier,
    musicEnabled: Boolean? = null,
    onMusicSelected: (Boolean) -> Unit,
    onSelectAnimEnd: () -> Unit,
    showNote: Boolean,
) {
    // Items are spaced 24 dp apart, so the note's own 16 dp top padding adds to that gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.music_setting_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Selected only when musicEnabled is exactly true, so null leaves it unselected;
            // tapping reports true through onMusicSelected.
            SelectableAnimatedCard(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.with_music),
                painter = painterResource(id = R.drawable.ic_onboarding_music_on),
                selected = musicEnabled == true,
                onSelect = { onMusicSelected(true) },
                onAnimEnd = onSelectAnimEnd,
            )
            // Mirror of the first card: selected only for false, and a tap reports false.
            SelectableAnimatedCard(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.without_music),
                painter = painterResource(id = R.drawable.ic_onboarding_music_off),
                selected = musicEnabled == false,
                onSelect = { onMusicSelected(false) },
                onAnimEnd = onSelectAnimEnd,
            )
        }
        // The note appears only when showNote is set; the preview turns it on.
        if (showNote) {
            Text(
                text = stringResource(id = R.string.you_can_always_change_this_setting_later),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Renders the music-on state with the note inside the app theme, with every callback a no-op.
 */
@Composable
fun MusicSettingsContentPreview() {
    AlifBeeKidsTheme {
        MusicSettingsContent(
            musicEnabled = true,
            onMusicSelected = {},
            onSelectAnimEnd = {},
            showNote = true,
        )
    }
}
