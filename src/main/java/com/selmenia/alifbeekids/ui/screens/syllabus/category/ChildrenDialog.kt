/*
 * Draws a full-height side panel for switching between children: a header with a close button, a
 * scrollable list of children, and a parents-area button fixed at the bottom. The caller owns all
 * state; it passes in the selected child id and the list, and gets every tap back through
 * callbacks, so nothing is stored here. A tap on a child reaches onChildClick only when that child
 * is not already selected. An add-child row is offered only when the list holds exactly one child.
 * Two previews render the panel with a two-child sample list.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableCircleButton
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.clickableSound

/**
 * Renders the panel and routes its taps; re-rendering with a new selectedChildId is what moves the
 * highlight, since no selection is kept locally.
 */
@Composable
fun ChildrenDialog(
    modifier: Modifier = Modifier,
    selectedChildId: Long,
    children: List<ChildResponse>,
    onChildClick: (ChildId: Long) -> Unit = {},
    onAddChildClick: () -> Unit = {},
    onParentsClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    // Cutout insets keep content clear of a notch, while the background still draws under it
    // because background comes before these paddings in the chain.
    val cutoutPadding = WindowInsets.displayCutout.asPaddingValues()
    // Needed so the start inset resolves to the left edge in left-to-right layouts and the right
    // edge in right-to-left ones.
    val layoutDirection = LocalLayoutDirection.current
    // Start padding sits before width, so the panel grows by the inset: a 24dp cutout gives 24 +
    // 16 + 238 = 278dp overall, with 238 - 16 = 222dp left for content after the end padding.
    Column(
        modifier = modifier
            // Swallows clicks so they don't reach the content behind the dialog
            .clickable(interactionSource = null, indication = null, onClick = {})
            .fillMaxHeight()
            .background(
                LocalCustomColors.current.violetDark, RoundedCornerShape(
                    topEnd = 24.dp, bottomEnd = 24.dp
                )
            )
            .padding(start = cutoutPadding.calculateStartPadding(layoutDirection) + 16.dp)
            .width(238.dp)
            .padding(
                top = cutoutPadding.calculateTopPadding() + 16.dp,
                end = 16.dp,
                bottom = cutoutPadding.calculateBottomPadding() + 16.dp,
            )
    ) {
        // The weighted title takes whatever width the close button leaves and is cut to one
        // ellipsized line, so a long translation cannot push the button out.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                text = stringResource(R.string.settings),
                color = MaterialTheme.colorScheme.surface,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
            PressableCircleButton(
                imagePainter = painterResource(R.drawable.ic_red_cancel),
                buttonColor = PressableButtonColor.White,
                onClick = onCancelClick,
            )
        }
        // weight(1f) gives the list the height between header and bottom button, so the parents
        // button stays pinned and long lists scroll instead.
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each row is marked selected by comparing childId with selectedChildId; if two
            // children shared an id, both would show as selected.
            items(children) {
                ChildInfo(
                    childInfo = it,
                    selected = selectedChildId == it.childId
                ) {
                    // Tapping the child that is already selected does nothing, so the caller is
                    // not asked to switch to the current child.
                    if (it.childId != selectedChildId) {
                        onChildClick(it.childId)
                    }
                }
            }

            // With one child the add row follows it inside the list; with zero or two or more
            // children it is left out.
            if (children.size == 1) {
                item {
                    AddChild(onClick = onAddChildClick)
                }
            }
        }
        PressableButton(
            text = stringResource(R.string.parents_area),
            icon = painterResource(R.drawable.ic_parents),
            color = PressableButtonColor.White,
            onClick = onParentsClick,
        )
    }
}

/**
 * A full-width pill-shaped row with a round icon and a label; the whole row, clipped to a circle
 * shape, is the tap target for onClick.
 */
@Composable
fun AddChild(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .clickableSound(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(43.dp)
                .height(43.dp)
                .background(color = MaterialTheme.colorScheme.surface, shape = CircleShape)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp), painter = painterResource(R.drawable.ic_add_child_new), contentDescription = "",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 12.dp),
            text = stringResource(R.string.add_child),
            color = MaterialTheme.colorScheme.surface,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )

    }
}

/**
 * Sample children with ids 0 and 1 for the previews; since there are two, the add-child row does
 * not show in them.
 */
private val previewChildrenList = listOf(
    ChildResponse(0, "Ahmad", GenderEnum.Male, Pair(0, 0), 0, 0L, 0L),
    ChildResponse(1, "Ali", GenderEnum.Male, Pair(0, 0), 0, 0L, 0L),
)

/**
 * Previews the panel with child 0 selected.
 */
@Preview
@Composable
@Suppress("Unused")
fun ChildrenDialogPreview() {
    AlifBeeKidsTheme {
        ChildrenDialog(selectedChildId = 0, children = previewChildrenList)
    }
}

@Preview
@Composable
@Suppress("Unused")
fun ChildrenDialogRtlPreview() {
    AlifBeeKidsTheme {
        ChildrenDialog(selectedChildId = 0, children = previewChildrenList)
    }
}
