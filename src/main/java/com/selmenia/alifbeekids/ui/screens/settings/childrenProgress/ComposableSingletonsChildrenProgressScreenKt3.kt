/*
 * Draws ChildrenProgressContent in its fully loaded state: an empty children list, a fresh
 * ComposeSpotlightState, one selected child and a complete ChildReport, with isLoading false and
 * empty PaddingValues. The null arguments are passed positionally. Because the spotlight state is
 * created inline and not remembered, each run that is not skipped builds a new one.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ActivityStats
import com.selmenia.alifbeekids.datamodule.domain.child.ActivitySummary
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.DonutChart
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt3 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Uses the same 0x3 skip test as the other unscoped lambdas: changed=2 with a skipping
    // composer keeps the previous output.
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1_716_395_198, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-11.<anonymous> (ChildrenProgressScreen.kt:604)""")
      }

      // The selected child is not an entry of children, which is empty here; the report ties to it
      // through usedLimit 120, which equals its timeSpent of 120. activitiesDone 8696 out of
      // totalActivities 9446 gives a done ratio of about 0.92. The three ActivitySummary entries
      // are identical, all with categoryId 3490L, and categorySummaries is empty.
      ChildrenProgressContent(
        children = emptyList(),
        null,
        spotlightState = ComposeSpotlightState(),
        selectedChild = ChildResponse(
                    id=1760L,
          name="Nina Brook",
          gender= GenderEnum.Non,
          hiredDate= Pair (0,0),
          activitiesCount=4742,
          timeSpent= 120,
          dailyLimit= 0,
                ),
        childReport = ChildReport(
                    activityStats=ActivityStats(
            remainingLimit=8167L,
            usedLimit= 120,
                    ),
          donutChart= DonutChart(
            activitiesDone=8696,
            totalActivities= 9446,
                    ),
          activitySummaries=
                listOf(
                                    ActivitySummary(
                    percentage= 2976L,
                    timeSpent=9707,
                    icon="urna",
                    title="senectus",
                    activitiesCount=3816,
                    categoryId= 3490L,
                                    ),
                                    ActivitySummary(
                    percentage= 2976L,
                    timeSpent=9707,
                    icon="urna",
                    title="senectus",
                    activitiesCount=3816,
                    categoryId= 3490L,
                                    ),
                                    ActivitySummary(
                    percentage= 2976L,
                    timeSpent=9707,
                    icon="urna",
                    title="senectus",
                    activitiesCount=3816,
                    categoryId= 3490L,
                                    ),
                                  ),
          categorySummaries=
                listOf(
                                  ),
                ),
        isLoading = false,
        paddingValues = PaddingValues(),
        null,
        null,
        null,
        null,
        composer,
        0x18_0006,
        0x0,
        0x7a2
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
