/*
 * Draws one settings row for a Category with its thumbnail, a one-line title and a switch.
 * Toggling the switch plays a sound, gives haptic feedback, logs, stores the new value in local
 * state and then passes onCategoryChange a copy of the category with that active value. The switch
 * state is seeded once from category.active and is then owned by this composable.
 */
package com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import io.sentry.android.core.SentryLogcatAdapter

@Composable
fun CurriculumItem(
    modifier: Modifier = Modifier,
    category: Category,
    onCategoryChange : (Category) -> Unit = {}
) {
    // The helper may be null; the switch still toggles and reports, only without sound.
    val audioHelper : AudioHelper? = rememberAudioHelper()
    val view = LocalView.current
    // There is no key to remember, so a later category with a different active value does not
    // reset the switch.
    val active = remember { mutableStateOf(category.active) }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A ratio of 1.375 at 66 dp width gives a 48 dp tall thumbnail (66 / 1.375 = 48).
            AsyncImage(
                modifier = Modifier
                    .width(66.dp)
                    .fillMaxHeight()
                    .aspectRatio(1.375f),
                model = category.thumbnail,
                contentDescription = null,
                )

            // The weight gives the title all space left after the image and switch, and the
            // ellipsis on one line keeps the switch from being pushed off.
            Text(
                modifier = Modifier.weight(1f),
                text = category.title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The new value picks the sound: forward when switched on, backward when off. State is
            // set before the callback, so the copy carries the new value.
            Switch(
                checked = active.value,
                onCheckedChange = {
                    audioHelper?.playAudioFromResources(if (it) R.raw.pop_forward else R.raw.pop_backward)
                    Utils.addHapticFeedback(view)
                    SentryLogcatAdapter.e("OnSaveClicked","active ${active.value} ")
                    active.value = it
                    SentryLogcatAdapter.e("OnSaveClicked","active ${active.value} ")

                    onCategoryChange(category.copy(active = active.value))
                }
            )


        }
        // The divider sits under the row and spans the column's width.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

/**
 * The theme wraps no content, so the preview shows no item.
 */
@Preview
@Composable
fun CurriculumItemPreview() {
    AlifBeeKidsTheme {
    }
}
