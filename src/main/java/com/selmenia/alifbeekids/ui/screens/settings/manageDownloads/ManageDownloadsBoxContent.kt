/*
 * Renders the manage-downloads list as a lazy grid of game items, with a red delete button pinned
 * to the bottom of the surrounding box. The class holds a snapshot of the screen state and its
 * callbacks. invoke must run inside a BoxWithConstraints, because that scope supplies the
 * bottom-center alignment. Selecting an item passes its index to onGameSelect, while play requests
 * pass the SavedAct and are dropped while loading.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

internal class ManageDownloadsBoxContent(
    private val games: List<SavedAct>,
    private val onGameSelect: (Int) -> Unit,
    private val isLoading: Boolean,
    private val onGamePlayClicked: (SavedAct) -> Unit,
    private val totalSelectedSize: Float,
    private val onDeleteClicked: () -> Unit,
    private val buttonState: MutableState<PressableButtonState>,
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope, screenType: ScreenSizeType) {
        // Every screen type except Normal gets three columns; Normal gets two.
        val keyboardTypeCellSize = GridCells.Fixed(if (screenType != ScreenSizeType.Normal) 3 else 2)
        val verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        val horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        LazyVerticalGrid(
            columns = keyboardTypeCellSize,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
        ) {
            // No key and no span are given. The content-type lambda reads games[index] and returns
            // null, so every item shares one content type.
            items(games.size, null, null, ManageDownloadsItemContentTypeLambda(games)) { index ->
                val act = games[index]
                DeleteGameItem(index, act, onGameSelect) {
                    // Play clicks are ignored while loading.
                    if (!isLoading) {
                        onGamePlayClicked(it)
                    }
                }
            }
        }
        // align is only reachable through the box scope, so the modifier is built with that scope
        // as receiver.
        val style = with(boxScope) {
            Modifier.padding(vertical = 8.dp).align(Alignment.BottomCenter)
        }
        Column(modifier = style) {
            // A total of 0.0 or below hides the button, and it fades in once the total turns
            // positive.
            AnimatedVisibility(
                visible = totalSelectedSize > 0.0f,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The {size} placeholder is replaced case-sensitively with the Float's toString,
                // so 12.5f shows as 12.5.
                PressableButton(
                    color = PressableButtonColor.Red,
                    state = buttonState.value,
                    text = stringResource(R.string.delete_size_mb)
                        .replace("{size}", totalSelectedSize.toString(), false),
                    onClick = onDeleteClicked,
                )
            }
        }
    }
}
