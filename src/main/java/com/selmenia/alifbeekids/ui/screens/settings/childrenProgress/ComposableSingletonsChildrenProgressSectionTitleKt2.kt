/*
 * Draws ChildrenProgressSectionTitleShimmer_RIQooxk at 150.dp width. It makes the same call as the
 * screen's scoped title-shimmer items, but without a LazyItemScope receiver.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressSectionTitleKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // changed=2 with a skipping composer skips; any other low-bit pattern runs the call.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-2_161_203, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressSectionTitleKt.lambda-2.<anonymous> (ChildrenProgressSectionTitle.kt:87)""")
      }

      ChildrenProgressSectionTitleShimmer_RIQooxk(
        modifier = Modifier.width(150.dp),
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
