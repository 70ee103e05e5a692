/*
 * Draws ChildDailyLimitShimmer_RIQooxk at full width as a lazy list item. It makes the same call
 * as the shimmer lambda beside ChildDailyLimit, but under a LazyItemScope receiver.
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
internal object ComposableSingletonsChildrenProgressScreenKt10 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skips only when bit 4 of changed is set and bit 0 is clear, as in 0x10, and the composer can
    // skip; itemScope is unused in the body.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_666_497_336, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-6.<anonymous> (ChildrenProgressScreen.kt:467)""")
      }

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
