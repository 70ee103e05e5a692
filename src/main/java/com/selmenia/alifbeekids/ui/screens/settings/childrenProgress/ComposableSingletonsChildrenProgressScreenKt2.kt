/*
 * Draws ChildrenProgressSectionTitleShimmer_RIQooxk at 150.dp width as a lazy list item. Its body
 * matches those of Kt9 and Kt11 except for the trace key and label.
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
internal object ComposableSingletonsChildrenProgressScreenKt2 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // changed=0x10 with a skipping composer skips; 0x11, 0x00 or a composer that cannot skip runs
    // the call.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(272_049_988, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-10.<anonymous> (ChildrenProgressScreen.kt:489)""")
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
