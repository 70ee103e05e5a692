/*
 * Draws ProgressPercentageChart with null in its first slot and the literals 0x64 and 0x0,
 * skipping when the low bits of changed are 0b10 and the composer can skip.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsProgressPercentageChartKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_801_592_064, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ProgressPercentageChartKt.lambda-1.<anonymous> (ProgressPercentageChart.kt:181)""")
      }

      // 0x64 is 100 in decimal; every argument is a literal, so each run that is not skipped
      // passes the same values.
      ProgressPercentageChart(null, 0x64, 0x0, composer, 0x1b0, 0x1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
