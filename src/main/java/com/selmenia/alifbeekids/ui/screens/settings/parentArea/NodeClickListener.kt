/*
 * Wraps a node callback as a function object that forwards each clicked node unchanged to it.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import com.selmenia.alifbeekids.datamodule.domain.general.Node

internal class NodeClickListener(
    private val onCardClicked: (Node) -> Unit
) : (Node) -> Unit {
    override fun invoke(node: Node) = onCardClicked(node)
}
