/*
 * Draws ChildrenProgressSectionTitleShimmer_RIQooxk at 150.dp width as a lazy list item; it is one
 * of three scoped lambdas with this exact body.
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
internal object ComposableSingletonsChildrenProgressScreenKt9 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_409_258_911, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-5.<anonymous> (ChildrenProgressScreen.kt:462)""")
      }

      // The fixed 150.dp width and the two 0L values are literals, so every run that is not
      // skipped passes the same arguments.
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
