/*
 * Draws a child's daily time limit against the time already used today, as one full-width
 * lazy-list item.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal class ChildDailyLimitItem(private val child: ChildResponse) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// Both values are passed straight from the child record without any conversion.
		ChildDailyLimit(Modifier.fillMaxWidth(), child.timeLimit, child.dailyElapsedTime)
	}
}
