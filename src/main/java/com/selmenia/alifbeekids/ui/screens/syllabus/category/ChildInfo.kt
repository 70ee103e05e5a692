/*
 * Renders one child as a row: an avatar picked by gender, then the child's name, inside a
 * pill-shaped clickable row that is tinted only when selected. The two previews use the same
 * sample data and differ only in gender and selection state.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.mirrorLtr
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.clickableSound

/**
 * Holds no state. The caller owns selection, passes it in as selected and handles onClick. With
 * the defaults, the row is unselected and a click does nothing.
 */
@Composable
fun ChildInfo(
    modifier: Modifier = Modifier,
    childInfo: ChildResponse,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Clip is applied before background, so the selected tint follows the circular shape. Applying
    // the background first would paint an unclipped rectangle behind the pill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .background(if (selected) LocalCustomColors.current.dusk60 else Color.Transparent)
            .clickableSound { onClick.invoke() }
    ) {
        // Any gender other than Male falls through to the female drawable. With contentDescription
        // set to null, the name text is the only readable label.
        Image(
            painter = painterResource(
                id = if (childInfo.gender == GenderEnum.Male) R.drawable.ic_male_child else R.drawable.ic_female_child
            ),
            contentDescription = null,
            modifier = Modifier
                .mirrorLtr()
                .size(43.dp)
        )
        // A long name is cut to one line with an ellipsis. The end padding keeps the text away
        // from the rounded right edge.
        Text(
            text = childInfo.name,
            style = MaterialTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = MaterialTheme.colorScheme.surface,
            modifier = Modifier.padding(start = 8.dp, end = 12.dp)
        )
    }
}

@Preview
@Composable
fun ChildInfoPreview() {
    AlifBeeKidsTheme {
        // The birth date and time fields are zeros because the row reads only the name and gender.
        ChildInfo(childInfo = ChildResponse(
            childId = 1L,
            name = "Jack",
            gender = GenderEnum.Male,
            birthDate = Pair(0, 0), totalElapsedTime = 0, timeLimit = 0L, dailyElapsedTime = 0L
        ))
    }
}

@Preview
@Composable
fun ChildInfoSelectedChildPreview() {
    AlifBeeKidsTheme {
        ChildInfo(selected = true, childInfo = ChildResponse(
            childId = 1L,
            name = "Jack",
            gender = GenderEnum.Female,
            birthDate = Pair(0, 0), totalElapsedTime = 0, timeLimit = 0L, dailyElapsedTime = 0L
        ))
    }
}
