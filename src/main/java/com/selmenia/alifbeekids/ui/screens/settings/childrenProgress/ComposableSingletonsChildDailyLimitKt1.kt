/*
 * Draws ChildDailyLimit at full width with a limit of 120 and a usage of 0, and skips the call
 * when the composer reports that nothing changed.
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
internal object ComposableSingletonsChildDailyLimitKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Skips only when the low two bits of changed are exactly 0b10 and the composer can skip:
    // changed=2 skips, while changed=3 or changed=0 runs the body.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_501_250_080, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildDailyLimitKt.lambda-1.<anonymous> (ChildDailyLimit.kt:148)""")
      }

      // Both long arguments are literals, so each run that is not skipped passes identical values.
      ChildDailyLimit(
        modifier = Modifier.fillMaxWidth(),
        minutesLimit = 120L,
        minutesUsage = 0L,
        composer,
        0x1b6,
        0x0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
