/*
 * Draws ChildrenCategoryProgressShimmer_RIQooxk on the bare Modifier with two 0L arguments,
 * skipping when the low bits of changed are 0b10 and the composer can skip.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenCategoryProgressKt2 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_524_297_709, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenCategoryProgressKt.lambda-2.<anonymous> (ChildrenCategoryProgress.kt:243)""")
      }

      // Unlike the other shimmer lambdas, this one applies no width modifier; the 0L values are
      // passed positionally after the named modifier.
      ChildrenCategoryProgressShimmer_RIQooxk(
        modifier = Modifier,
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
