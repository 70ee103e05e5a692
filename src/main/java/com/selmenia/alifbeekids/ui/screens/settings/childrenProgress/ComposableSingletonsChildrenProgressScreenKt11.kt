/*
 * Draws ChildrenProgressSectionTitleShimmer_RIQooxk at a fixed 150.dp width as a lazy list item;
 * it is one of three identical section-title shimmer lambdas on this screen.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt11 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_181_860_505, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-7.<anonymous> (ChildrenProgressScreen.kt:473)""")
      }

      // width(150.dp) sets an exact width, unlike the fillMaxWidth used by the other shimmer
      // items, so the title placeholder stays narrow however wide the list is.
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
