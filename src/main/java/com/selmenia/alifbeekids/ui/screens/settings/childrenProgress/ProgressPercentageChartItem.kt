/*
 * Draws a full-width percentage chart that compares interactive activities with video activities,
 * both taken from the report's donutChart.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport

internal class ProgressPercentageChartItem(private val report: ChildReport) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// The interactive share is passed before the video share.
		ProgressPercentageChart(Modifier.fillMaxWidth(), report.donutChart.interactiveActivitiesPercentage, report.donutChart.videosActivitiesPercentage)
	}
}
