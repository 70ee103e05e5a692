/*
 * Draws a shimmer placeholder row in place of a row of activity summaries.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

internal class LoadingActivitySummaryItems(private val screenType: ScreenSizeType) {

	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// The row index does not change the output. Normal screens get two placeholder cells and
		// every other screen type gets three, the same widths ActivitySummaryItems uses.
		ActivitySummaryRowShimmer(
			modifier = Modifier.fillMaxWidth(),
			count = if (screenType == ScreenSizeType.Normal) 2 else 3
		)
	}
}
