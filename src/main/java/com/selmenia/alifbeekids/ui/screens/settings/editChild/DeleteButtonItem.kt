/*
 * Shows an optional red delete button as an item in a lazy list. The constructor fixes whether the
 * button shows, whether it is loading and what a click does. The invoke extension on LazyItemScope
 * emits the button when it is called inside an item block.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState

internal class DeleteButtonItem(
    private val showDeleteButton: Boolean,
    private val isLoading: Boolean,
    private val onDeleteClick: () -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // When showDeleteButton is false nothing is emitted, so the item has no content.
        if (showDeleteButton) {
            PressableButton(
                modifier = Modifier
                    .padding(top = 16.dp),
                color = PressableButtonColor.Red,
                state = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled,
                text = stringResource(R.string.delete_child),
                onClick = { onDeleteClick() }
            )
        }
    }
}
