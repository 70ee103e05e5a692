/*
 * Draws SelectedProgressChildCardShimmer_RIQooxk at full width with two 0L values, skipping when
 * the low bits of changed are exactly 0b10 and the composer can skip.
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
internal object ComposableSingletonsSelectedProgressChildCardKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(525_059_701, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}SelectedProgressChildCardKt.lambda-2.<anonymous> (SelectedProgressChildCard.kt:119)""")
      }

      // Nothing here is remembered: the modifier is recreated on each run that is not skipped, and
      // the trace bracket around it is recorded only while a trace is in progress.
      SelectedProgressChildCardShimmer_RIQooxk(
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
