/*
 * Draws the activities section title as a lazy list item, reading R.string.activities and
 * R.drawable.ic_activities through this composer whenever the body runs.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt6 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // The 0x11 mask checks bits 0 and 4 together: only a value with bit 4 set and bit 0 clear,
    // such as 0x10, lets a skipping composer skip.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-2_022_627_652, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-2.<anonymous> (ChildrenProgressScreen.kt:279)""")
      }

      // Same call shape as the other section-title items; only the string and drawable resources
      // differ between them.
      ChildrenProgressSectionTitle(
        modifier = Modifier.fillMaxWidth(),
        sectionTitle = stringResource(R.string.activities, composer, 0x6),
        sectionIcon = painterResource(R.drawable.ic_activities, composer, 0x6),
        composer,
        0x6,
        0x0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
