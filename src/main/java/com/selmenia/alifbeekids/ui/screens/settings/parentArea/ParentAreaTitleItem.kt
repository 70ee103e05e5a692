/*
 * Shows the parent area's title as a lazy list item in headlineMedium type, using the onSurface
 * color of the current MaterialTheme color scheme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea

internal class ParentAreaTitleItem(
    private val item: ParentArea
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
