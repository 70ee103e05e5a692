/*
 * Draws ChildrenProgressContent with the same selected child as the full-report lambda but with
 * childReport null, so the content receives a child without a report while isLoading stays false.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt4 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-342_010_350, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-12.<anonymous> (ChildrenProgressScreen.kt:660)""")
      }

      // The child is rebuilt on each run that is not skipped. Its dailyLimit of 0 and hiredDate of
      // Pair(0,0) match the full-report lambda, and the spotlight state is also created fresh on
      // each such run.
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
        childReport = null,
        isLoading = false,
        paddingValues = PaddingValues(),
        null,
        null,
        null,
        null,
        composer,
        0x186006,
        0x0,
        0x7a2
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
