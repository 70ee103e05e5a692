/*
 * Renders one lazy-list row of activity summaries from a child report. The row index selects a
 * slice of report.activitySummary, and the slice width depends on the screen size type.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

internal class ActivitySummaryItems(private val screenType: ScreenSizeType, private val report: ChildReport) {

	// Each row shows two summaries on normal screens and three on large ones
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		when (screenType) {
			ScreenSizeType.Normal -> {
				// Doubling the row index gives the first summary, so row 3 reads items 6 and 7.
				// This read is unguarded, so the caller must keep index below half the list size,
				// rounded up.
				val firstIndex = index + index
				val first = report.activitySummary[firstIndex]
				val secondIndex = firstIndex + 1
				// When the count is odd, the last row gets null here and shows a single summary.
				val second = if (secondIndex < report.activitySummary.size) report.activitySummary[secondIndex] else null
				ActivitySummaryRow(Modifier.fillMaxWidth(), first, second)
			}
			ScreenSizeType.Large -> {
				// Tripling the index means row 2 reads items 6, 7 and 8, and any of the last two
				// can be null on the final row.
				val firstIndex = index + index + index
				val first = report.activitySummary[firstIndex]
				val secondIndex = firstIndex + 1
				val second = if (secondIndex < report.activitySummary.size) report.activitySummary[secondIndex] else null
				val thirdIndex = firstIndex + 2
				val third = if (thirdIndex < report.activitySummary.size) report.activitySummary[thirdIndex] else null
				ActivitySummaryRowLarge(Modifier.fillMaxWidth(), first, second, third)
			}
		}
	}
}
