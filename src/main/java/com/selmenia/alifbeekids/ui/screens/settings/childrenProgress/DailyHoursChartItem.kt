/*
 * Shows the report's spending times as a full-width daily hours chart inside a lazy list. The
 * report is the one held since construction.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport

internal class DailyHoursChartItem(private val report: ChildReport) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		DailyHoursChart(Modifier.fillMaxWidth(), report.spendingTimes)
	}
}
