/*
 * Draws TotalActivitiesProgressShimmer_RIQooxk at full width with two 0L values. It makes the same
 * call as the screen's scoped shimmer item, but without a LazyItemScope receiver.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsTotalActivitiesProgressKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // changed=2 with a skipping composer skips; changed=3 or 0 runs the shimmer call.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_811_836_607, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}TotalActivitiesProgressKt.lambda-2.<anonymous> (TotalActivitiesProgress.kt:147)""")
      }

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
