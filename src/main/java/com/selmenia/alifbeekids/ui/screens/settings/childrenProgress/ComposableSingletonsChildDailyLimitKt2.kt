/*
 * Draws ChildDailyLimitShimmer_RIQooxk at full width with two 0L arguments, using the same skip
 * test and trace bracket as the ChildDailyLimit lambda beside it.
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
internal object ComposableSingletonsChildDailyLimitKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The start and end events sit behind the same isTraceInProgress check, so nothing is
      // recorded while no trace runs, and the label names the lambda being traced.
      if (isTraceInProgress()) {
        traceEventStart(-2_142_066_751, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildDailyLimitKt.lambda-2.<anonymous> (ChildDailyLimit.kt:156)""")
      }

      // Only the modifier is named; the two 0L values go positionally to the parameters the callee
      // declares after it.
      ChildDailyLimitShimmer_RIQooxk(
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
