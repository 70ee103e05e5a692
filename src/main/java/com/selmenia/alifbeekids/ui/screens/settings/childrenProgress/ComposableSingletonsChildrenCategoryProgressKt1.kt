/*
 * Draws ChildrenCategoryProgress with a fixed icon string, the title "Artistic skills", a
 * percentage of 10 and a time spent of 5000, under the shared skip test and trace bracket.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenCategoryProgressKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // changed=2 with a skipping composer leaves the previous output in place; any other low-bit
    // pattern recomposes.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_578_546_978, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenCategoryProgressKt.lambda-1.<anonymous> (ChildrenCategoryProgress.kt:229)""")
      }

      // Passes the bare Modifier with no size, unlike the daily-limit lambdas, so width is left to
      // ChildrenCategoryProgress. Every value is a literal and never varies between runs.
      ChildrenCategoryProgress(
        modifier = Modifier,
        categoryIcon = "https://www.google.com/#q=sale",
        categoryTitle = "Artistic skills",
        categoryPercentage = 10,
        categoryTimeSpent = 5000L,
        composer,
        0x6db6,
        0x0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
