/*
 * Draws TotalActivitiesProgressShimmer_RIQooxk at full width as a lazy list item, skipping when
 * the 0x11 bits of changed equal 0x10 and the composer can skip.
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

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt12 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-697_223_674, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-8.<anonymous> (ChildrenProgressScreen.kt:478)""")
      }

      // Makes the same call as the shimmer lambda among the total activities singletons; it
      // differs only in the unused LazyItemScope receiver and the trace key -697_223_674.
      TotalActivitiesProgressShimmer_RIQooxk(
        modifier = Modifier.fillMaxWidth(),
        0L,
        0L,
        composer,
        0x6,
        0x6
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
