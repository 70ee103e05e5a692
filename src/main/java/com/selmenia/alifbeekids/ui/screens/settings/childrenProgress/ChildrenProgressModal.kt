/*
 * Shows a bottom sheet that lists the given children so one can be picked, with the row whose id
 * matches selectedChildId highlighted. ChildrenProgressModal keeps one sheet state and one
 * coroutine scope. Both a dismissal and a row tap go through dismissModal, so the caller's
 * callback runs only once the hide coroutine ends. ChildModalItem draws a single row and hands its
 * child back when tapped.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

import kotlinx.coroutines.launch

@Composable
fun ChildrenProgressModal(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    children: List<ChildResponse>,
    selectedChildId: Long,
    onChildSelected: (ChildResponse) -> Unit = {}
) {
    // The sheet opens straight to full height, with no half-height stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend call, so it needs a coroutine scope tied to this composition.
    val scope = rememberCoroutineScope()
    // Hides the sheet with its animation, then runs the given action
    val dismissModal: (onFinish: () -> Unit) -> Unit = { onFinish ->
        scope.launch { state.hide() }.invokeOnCompletion { onFinish() }
    }

    BottomSheet(
        title = stringResource(id = R.string.choose_child_progress_message),
        sheetState = state,
        onDismissRequest = { dismissModal { onDismissRequest() } },
    ) {
        LazyColumn(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // There is one row per child; an empty list leaves only the title in the sheet.
            items(children) { child ->
                val isSelected = child.childId == selectedChildId
                ChildModalItem(
                    child = child,
                    isSelected = isSelected,
                    onClick = {
                        dismissModal { onChildSelected(child) }
                    }
                )
            }

        }
    }
}

@Composable
private fun ChildModalItem(
    child: ChildResponse,
    isSelected: Boolean,
    onClick: (ChildResponse) -> Unit = { }
){
    // Every gender value other than Male gets the female icon.
    val childAvatar = if (child.gender == GenderEnum.Male) R.drawable.ic_male_child
    else R.drawable.ic_female_child
    // Only the selected row stands out, with a higher container tone; other rows match the list's
    // surface colour.
    val background = if (isSelected) {
        MaterialTheme.colorScheme.surfaceContainerHigh
    } else {
        MaterialTheme.colorScheme.surface
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(background)
            .clickableSound(
                onClick = { onClick(child) },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // There is no end padding, because the name follows at 8dp spacing.
        Box(
            modifier = Modifier.padding(
                start = 2.dp,
                top = 2.dp,
                bottom = 2.dp
            )
        ) {
            Image(
                painter = painterResource(id = childAvatar),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }

        Text(
            modifier = Modifier.weight(1f),
            text = child.name,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
    }

}


@Preview
@Composable
fun ChildrenProgressModalPreview() {
    AlifBeeKidsTheme {
        ChildrenProgressModal(
            onDismissRequest = { },
            children = listOf(),
            selectedChildId = 0
        )
    }
}
