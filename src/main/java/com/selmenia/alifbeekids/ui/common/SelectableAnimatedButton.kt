/*
 * Draws a full-width rounded pill and plays the app's click sound through clickableSound. The
 * caller owns the selection: the button only reports clicks. When the caller passes a new selected
 * value, the background animates between the tertiary and tertiaryContainer colours.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.utils.clickableSound

/**
 * A pill with a text; the selected one takes the tertiary colour and shows the check icon.
 */
@Composable
fun SelectableAnimatedButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The colour and the check icon both use 300 ms transitions, so they fade together. The empty
    // label only names the animation for tooling.
    val color by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.tertiaryContainer,
        animationSpec = tween(300),
        label = ""
    )
    // Modifier order matters here. Background and clickableSound come before padding, so the
    // coloured rounded area and the touch target both include the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color, shape = RoundedCornerShape(24.dp))
            .clickableSound(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )
        // The icon fades with no size animation, so its width appears and disappears at once.
        AnimatedVisibility(visible = selected, enter = fadeIn(tween(300)), exit = fadeOut(tween(300))) {
            // The check icon is drawn in this AnimatedVisibility scope. spacedBy keeps 8 dp
            // between it and the text, and because the row stays centred, the text shifts sideways
            // when the icon appears.
            ComposableSingletonsSelectableAnimatedButtonKt.checkIcon(this)
        }
    }
}
