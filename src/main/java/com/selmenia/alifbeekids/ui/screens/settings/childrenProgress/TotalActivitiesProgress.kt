/*
 * Shows the totals row of the children progress report, and a shimmer of the same shape to hold
 * its place while the data loads. The row is clipped to 24dp rounded corners before its background
 * and padding are applied, so the fill follows the rounded shape and the padding sits inside it.
 * The shimmer copies the clip and the surfaceContainerHigh colour.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.utils.formattedTimeFields

// The report's totals: how many activities were done and the time spent learning (seconds).
@Composable
fun TotalActivitiesProgress(
    modifier: Modifier = Modifier,
    totalActivities: Long,
    learningTime: Long,
) {
    // SpaceBetween puts the activity count at the start and the time at the end, however wide the
    // caller makes the row.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The number goes in by replacing the literal {0} in the resource text, so with 12
        // activities every {0} becomes 12; a translation without {0} shows no number.
        Text(
            text = stringResource(R.string.num_activities).replace("{0}", totalActivities.toString()),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        // learningTime goes to formattedTimeFields unchanged, and that helper decides which units
        // are shown.
        Text(
            text = formattedTimeFields(learningTime),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

// Placeholder for the totals row while the report loads.
@Composable
fun TotalActivitiesProgressShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(64.dp)
            .clip(RoundedCornerShape(24.dp))
            .shimmerEffect(
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                effectColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            )
    )
}
