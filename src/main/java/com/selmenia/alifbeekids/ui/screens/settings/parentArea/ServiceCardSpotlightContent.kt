/*
 * Renders one full-width service card for a single node inside a box scope and sends the card's
 * clicks to onCardClicked.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.selmenia.alifbeekids.datamodule.domain.general.Node

internal class ServiceCardSpotlightContent(
    private val node: Node,
    private val onCardClicked: (Node) -> Unit
) {
    @Composable
    operator fun invoke(p1: BoxScope) {
        ServicesCardSingle(
            modifier = Modifier.fillMaxWidth(),
            item = node,
            onClick = remember(onCardClicked) { NodeClickListener(onCardClicked) }
        )
    }
}
