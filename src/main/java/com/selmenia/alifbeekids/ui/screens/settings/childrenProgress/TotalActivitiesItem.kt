/*
 * Shows the report's total activity count and learning time as one full-width progress item in a
 * lazy list.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport

internal class TotalActivitiesItem(private val report: ChildReport) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// Both values are read from report.activityStats without any conversion.
		TotalActivitiesProgress(Modifier.fillMaxWidth(), report.activityStats.totalActivities, report.activityStats.learningTime)
	}
}
