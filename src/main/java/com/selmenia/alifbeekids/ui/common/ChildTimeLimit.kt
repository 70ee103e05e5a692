/*
 * Renders a yes/no choice about a daily time limit, with an hour and minute picker that appears
 * only after the yes option is chosen. The state lives with the caller: hasLimit and time come in
 * as parameters, and every user action goes back out through onSelect and onTimeSet. The screen
 * therefore changes only when the caller supplies new values. A null hasLimit leaves both options
 * unselected and the picker hidden. The three previews show the true, null and false states.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

import kotlin.Pair

@Composable
fun ChildTimeLimit(
    modifier: Modifier = Modifier,
    hasLimit: Boolean?,
    time: Pair<Int, Int>,
    onSelect: (Boolean) -> Unit,
    onTimeSet: (Pair<Int, Int>) -> Unit,
    childName: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selected only when hasLimit is exactly true, so a null value reads as no choice made
        // yet.
        SelectableAnimatedButton(
            text = stringResource(id = R.string.yes_i_wanna_add_limit),
            selected = hasLimit == true,
            onClick = {
                onSelect(true)
            },
        )

        // The picker block is shown only while hasLimit is true. It fades and expands in, and
        // fades and shrinks out when hasLimit becomes false or null.
        AnimatedVisibility(
            visible = hasLimit == true,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The prompt is shown only for a non-empty name. The {child_name} placeholder in
                // the string resource is replaced with it, so a name of "Sam" fills that slot.
                if (childName.isNullOrEmpty().not()) {
                    Text(
                        text = stringResource(id = R.string.how_much_time_you_want)
                            .replace("{child_name}", childName.toString()),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                val hrCap = stringResource(R.string.hr_cap)
                val minCap = stringResource(R.string.min_cap)

                // The hour range 0 to 23 and the minute range 0 to 59 are passed as start-to-end
                // pairs. The time pair is read as (hours, minutes), and each picked pair is
                // forwarded unchanged to onTimeSet.
                NumberPicker(
                    startText = hrCap,
                    endText = minCap,
                    startPickerRange = 0 to 23,
                    endPickerRange = 0 to 59,
                    intValues = time,
                ) {
                    onTimeSet(it)
                }
            }
        }

        // Choosing no also sends a time of 0 to 0. This means the caller does not keep a value
        // left over from the picker.
        SelectableAnimatedButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.no_no_daily_limit_for_child),
            selected = hasLimit == false,
            onClick = {
                onSelect(false)
                onTimeSet(0 to 0)
            },
        )
    }
}

@PreviewFontScale
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun ChildTimeLimitPreview() {
    AlifBeeKidsTheme {
        ChildTimeLimit(
            hasLimit = true,
            time = 0 to 0,
            onSelect = {},
            onTimeSet = {},
        )
    }
}

@PreviewFontScale
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun ChildTimeLimitNoTimePreview() {
    AlifBeeKidsTheme {
        ChildTimeLimit(
            hasLimit = null,
            time = 0 to 0,
            onSelect = {},
            onTimeSet = {},
        )
    }
}

@PreviewFontScale
@PreviewLightDark
@PreviewScreenSizes
@Composable
fun ChildTimeLimitNoSelectPreview() {
    AlifBeeKidsTheme {
        ChildTimeLimit(
            hasLimit = false,
            time = 0 to 0,
            onSelect = {},
            onTimeSet = {},
        )
    }
}
