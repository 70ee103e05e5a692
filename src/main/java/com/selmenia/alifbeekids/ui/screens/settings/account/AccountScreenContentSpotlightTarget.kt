/*
 * Draws the account screen's children section: a heading, a second text line, and the children
 * list with its add action. On every layout the column writes its window Y position into targetY,
 * so the caller can locate this section. A child click passes its id straight through, and the add
 * action is reported as AccountButtons.AddChild.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

/**
 * The BoxScope receiver means this can only be called inside a Box. targetY is written here and
 * read by the caller.
 */
@Composable
internal fun BoxScope.AccountScreenContentSpotlightTarget(
    targetY: MutableIntState,
    children: List<ChildResponse>,
    onChildClick: (Long) -> Unit,
    onAccountButtonClick: (AccountButtons) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Runs again whenever the column's position changes, so the value follows
                    // scrolling. The float is truncated, so 412.7 becomes 412.
                    targetY.intValue = it.positionInWindow().y.toInt()
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two chained paddings add up to 16 dp on the top, left and right, with none at the
        // bottom.
        Text(
            text = stringResource(R.string.your_children),
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.add_children_maximum_msg),
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Any tap on the add action becomes AddChild through the shared button callback.
        AccountChildren(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            list = children,
            onChildClicked = { onChildClick(it) },
            onAddChildClicked = { onAccountButtonClick(AccountButtons.AddChild) },
        )
    }
}
