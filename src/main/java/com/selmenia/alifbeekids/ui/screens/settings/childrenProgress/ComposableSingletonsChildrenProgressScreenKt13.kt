/*
 * Draws ProgressPercentageChartShimmer_RIQooxk at full width as a lazy list item, with two 0L
 * arguments and the 0x11 skip test used by every scoped lambda here.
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
internal object ComposableSingletonsChildrenProgressScreenKt13 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-212_586_843, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-9.<anonymous> (ChildrenProgressScreen.kt:483)""")
      }

      // Differs from the percentage chart's own shimmer lambda, which passes null as the modifier
      // and 0x0 and 0x7 as the trailing masks; here the modifier is fillMaxWidth.
      ProgressPercentageChartShimmer_RIQooxk(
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
