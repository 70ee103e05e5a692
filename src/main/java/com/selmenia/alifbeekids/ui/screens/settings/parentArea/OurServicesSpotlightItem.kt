/*
 * Draws the parent area's nodes as rows of service cards inside a rounded spotlight target, for
 * use as a lazy list item. While the active hint is OurServices, the block gets the theme's
 * black50 background in a 24dp rounded shape. Otherwise it stays transparent. The nodes are walked
 * in steps of the row size and passed to ServicesRow in pairs on Normal screens or to
 * ServicesRowLarge in threes on Large screens. Empty trailing slots are passed as null, and every
 * card reports clicks through the same onCardClicked callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.domain.general.Node
import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.common.SpotlightTarget
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors

internal class OurServicesSpotlightItem(
    private val ourServicesSpotlight: ComposeSpotlightTarget.Rounded,
    private val hintType: HintType?,
    private val screenType: ScreenSizeType,
    private val item: ParentArea,
    private val onCardClicked: (Node) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        SpotlightTarget(ourServicesSpotlight) {
            // Only the OurServices hint tints the block, and any other hint or a null hint leaves
            // it transparent.
            val backgroundColor = if (hintType == HintType.OurServices) {
                LocalCustomColors.current.black50
            } else Color.Transparent
            Column(
                modifier = Modifier
                    .background(
                        color = backgroundColor, shape = RoundedCornerShape(24.dp)
                    ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Normal screens show two cards per row, large screens three
                val cardsPerRow = if (screenType == ScreenSizeType.Normal) 2 else 3
                // Each pass starts one row. For example, 5 nodes at two per row give index 0, 2
                // and 4, and the last row gets node 4 with a null second slot. An empty list gives
                // the range 0..-1, so no rows are drawn.
                for (index in 0..item.nodes.size - 1 step cardsPerRow) {
                    val firstItem = item.nodes.getOrNull(index)
                    val secondItem = item.nodes.getOrNull(index + 1)
                    // The third slot is read only at three per row, so Normal rows never look past
                    // index + 1.
                    val thirdItem = if (cardsPerRow == 3) item.nodes.getOrNull(index + 2) else null
                    if (screenType == ScreenSizeType.Normal && firstItem != null) {
                        ServicesRow(
                            modifier = Modifier.fillMaxWidth(),
                            firstItem = firstItem,
                            secondItem = secondItem,
                            onCardClicked = onCardClicked,
                        )
                    }
                    if (screenType == ScreenSizeType.Large && firstItem != null) {
                        ServicesRowLarge(
                            modifier = Modifier.fillMaxWidth(),
                            firstItem = firstItem,
                            secondItem = secondItem,
                            thirdItem = thirdItem,
                            onCardClicked = onCardClicked,
                        )
                    }
                }
            }
        }
    }

}
