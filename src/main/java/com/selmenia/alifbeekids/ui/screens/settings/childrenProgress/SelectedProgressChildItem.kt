/*
 * Shows the selected child's card and links it to two pieces of state shared with the caller. The
 * card's bottom edge is written into blurOffset, and tapping the card sets showChildrenModal to
 * true.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal class SelectedProgressChildItem(private val child: ChildResponse, private val blurOffset: MutableState<IntOffset>, private val showChildrenModal: MutableState<Boolean>) {

	@Composable
	operator fun invoke(spotlightTarget: BoxScope) {
		// Records the bottom edge of the card once, the first time it is laid out
		val spotlightModifier = Modifier.onGloballyPositioned(
			remember<(LayoutCoordinates) -> Unit> {
				{
					// IntOffset.Zero means the card has not been measured yet, so later layouts
					// leave the stored value alone. For example, a height of 120 at y 40 stores
					// IntOffset(0, 160).
					if (blurOffset.value == IntOffset.Zero) {
						val bottomY = it.size.height + it.positionInParent().y
						blurOffset.value = IntOffset(0, bottomY.toInt())
					}
				}
			}
		)

		SelectedProgressChildCard(
			modifier = spotlightModifier,
			child = child,
			onClick = remember {
				{
					showChildrenModal.value = true
				}
			}
		)
	}
}
