package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.ChildTimeLimit
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor

// Daily time limit step of registration: the limit editor and, once the limit
// is enabled, the button that sets the daily limit.
@Composable
private fun RegisterChildLimitType(
    modifier: Modifier = Modifier,
    name: String,
    enabled: Boolean?,
    limit: Pair<Int, Int>,
    onEnabledChange: (Boolean) -> Unit,
    onLimitChange: (Pair<Int, Int>) -> Unit,
    onSetDailyLimitClicked: () -> Unit
) {
    // When the modifier gives this column extra height, SpaceBetween keeps the question and editor
    // at the top and the button at the bottom, so showing the button does not move the editor.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.do_you_want_to_add_daily_screen),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
            // This step keeps no state of its own. Every change to enabled or limit goes back to
            // the caller through the callbacks.
            ChildTimeLimit(
                enabled = enabled,
                limit = limit,
                onEnabledChange = onEnabledChange,
                onLimitChange = onLimitChange,
                childName = name
            )
        }
        // enabled is nullable, so it is compared with true: both null and false hide the button.
        // Fading in and out keeps it from popping in when the switch flips.
        AnimatedVisibility(
            visible = enabled == true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PressableButton(
                color = PressableButtonColor.Green,
                text = stringResource(R.string.set_daily_time_limit),
                onClick = onSetDailyLimitClicked
            )
        }
    }
}
