/*
 * Draws TotalActivitiesProgress at full width with a total of 3514 and a count of 30 for this
 * month, under the shared skip test and trace bracket.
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
internal object ComposableSingletonsTotalActivitiesProgressKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_503_772_960, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}TotalActivitiesProgressKt.lambda-1.<anonymous> (TotalActivitiesProgress.kt:135)""")
      }

      // The monthly count of 30 is below the total of 3514, about 0.85 percent of it; both are
      // literals, so every run that is not skipped passes the same pair.
      TotalActivitiesProgress(
        modifier = Modifier.fillMaxWidth(),
        totalActivities = 3514L,
        thisMonthActivities = 30L,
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
