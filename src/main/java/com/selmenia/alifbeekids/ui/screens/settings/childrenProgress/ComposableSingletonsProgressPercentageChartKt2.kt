/*
 * Draws ProgressPercentageChartShimmer_RIQooxk with null in the modifier slot and two 0L values,
 * so, unlike the screen's scoped shimmer item, it sets no fillMaxWidth.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsProgressPercentageChartKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_982_985_649, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ProgressPercentageChartKt.lambda-2.<anonymous> (ProgressPercentageChart.kt:189)""")
      }

      // The skip test above reads only the incoming changed; the 0x0 and 0x7 after composer are
      // the masks this call hands to the shimmer.
      ProgressPercentageChartShimmer_RIQooxk(null, 0L, 0L, composer, 0x0, 0x7)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
