/*
 * Shows a confirmation bottom sheet before downloaded games are deleted. It fills the freed space
 * and the game count into localized strings, and a checkbox lets the user opt out of future
 * prompts. The sheet state is shared by the BottomSheet and both buttons. Each button first
 * animates the sheet hidden through hideThen and only then runs its callback. Delete passes the
 * checkbox value to onDeleteClicked and then also calls onDismissRequest, so the caller sees a
 * dismissal after either button.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.cardRadius
import kotlinx.coroutines.launch

/**
 * totalSize is shown with Float.toString, so 10.2f appears as "10.2" and the default 0f as "0.0";
 * no rounding or unit conversion happens here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteGameModal(
    totalSize: Float = 0f,
    gamesCount: Int = 0,
    onDismissRequest: () -> Unit = {},
    onDeleteClicked: (Boolean) -> Unit = {}
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, so hide() goes from
    // expanded to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Held with remember rather than rememberSaveable, so the choice survives recomposition but
    // resets to false whenever the modal re-enters composition or the configuration changes.
    val noShowAgainChecked  = remember { mutableStateOf(false) }
    // invokeOnCompletion also fires when the launched job is cancelled, for example when this
    // scope leaves composition mid-animation, so the queued action still runs in that case.
    val scope = rememberCoroutineScope()

    // A small helper to hide smoothly then run an action
    val hideThen = remember(scope, sheetState) {
        { run: () -> Unit ->
            scope.launch { sheetState.hide() }.invokeOnCompletion { run() }
        }
    }

    // Dismissals that come from the sheet itself go straight to onDismissRequest, without the
    // hideThen step the buttons use.
    BottomSheet(
        title = "",
        sheetState = sheetState,
        isCancellable = true,
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_new),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp)
                )
                // A literal token replacement, not a format call; if a translation lacks "{size}",
                // the text is shown without the number.
                Text(
                    stringResource(R.string.are_you_sure_want_free_up_size_mb_of_space).replace("{size}", totalSize.toString()),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
                // Same token approach, so gamesCount 2 turns "{num}" into "2".
                Text(
                    stringResource(R.string.delete_game_desc).replace("{num}", gamesCount.toString()),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )

                // "Don't ask me again" checkbox
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .clip(RoundedCornerShape(cardRadius))
                        .clickable { noShowAgainChecked.value = !noShowAgainChecked.value }
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row's clickable and this checkbox both flip the same state, so tapping
                    // either the label or the box toggles it. The clip placed before clickable
                    // keeps the press ripple inside the rounded corners.
                    Checkbox(
                        checked = noShowAgainChecked.value,
                        onCheckedChange = { noShowAgainChecked.value = it },
                        colors = CheckboxDefaults.colors().copy(
                            checkedBorderColor = MaterialTheme.colorScheme.error,
                            uncheckedBorderColor = MaterialTheme.colorScheme.onSurface,
                            checkedBoxColor = MaterialTheme.colorScheme.error,
                            checkedCheckmarkColor = MaterialTheme.colorScheme.surface
                        )
                    )
                    Text(
                        text = stringResource(R.string.don_t_ask_me_again),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.headlineSmall,
                        textAlign = TextAlign.Start,
                    )
                }
            }


            // Both buttons use weight(1f), so they split the row width equally.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel only calls onDismissRequest, after the hide animation ends.
                PressableButton(
                    modifier = Modifier.weight(1f),
                    color = PressableButtonColor.Blond,
                    text = stringResource(R.string.cancel),
                    onClick = { hideThen { onDismissRequest() } }
                )
                // The checkbox value is read when the hide finishes, not at the moment of the tap.
                // onDeleteClicked always runs before onDismissRequest.
                PressableButton(
                    modifier = Modifier.weight(1f),
                    color = PressableButtonColor.Red,
                    text = stringResource(R.string.delete),
                    onClick = { hideThen { onDeleteClicked(noShowAgainChecked.value); onDismissRequest() } }
                )
            }
        }
    }
}

@ThemedPreviewLight
@Composable
fun DeleteGameModalPreview() {
    AlifBeeKidsTheme {
        // Callbacks stay at their no-op defaults, so the buttons only hide the sheet in the
        // preview.
        DeleteGameModal(
            totalSize = 10.2f,
            gamesCount = 2
        )
    }
}
