/*
 * Draws DailyHoursChart over seven SpendingTime entries, listed Monday through Sunday in order,
 * with mostly tiny values and one large one. Thursday's 20000 seconds, about 5.56 hours, is over
 * 6000 times the next largest value of 3, and Monday is 0.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.datamodule.domain.child.SpendingTime
import com.selmenia.alifbeekids.datamodule.domain.child.WeekDay

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsDailyHoursChartKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_963_127_584, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}DailyHoursChartKt.lambda-1.<anonymous> (DailyHoursChart.kt:278)""")
      }

      // padding comes before fillMaxWidth, so the chart takes the parent's width with 32.dp kept
      // free on each side, leaving the content 64.dp narrower than the parent. The list is rebuilt
      // on each run that is not skipped.
      DailyHoursChart(
        modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
        daysTimes = listOf(
          SpendingTime(
                    day= WeekDay.Monday,
          seconds=0,
                ),
                SpendingTime(
                    day= WeekDay.Tuesday,
          seconds=2,
                ),
                SpendingTime(
                    day= WeekDay.Wednesday,
          seconds=2,
                ),
                SpendingTime(
                    day= WeekDay.Thursday,
          seconds=20000,
                ),
                SpendingTime(
                    day= WeekDay.Friday,
          seconds=2,
                ),
                SpendingTime(
                    day= WeekDay.Saturday,
          seconds=3,
                ),
                SpendingTime(
                    day= WeekDay.Sunday,
          seconds=3,
                ),
              ),
        composer,
        0x6,
        0x0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
