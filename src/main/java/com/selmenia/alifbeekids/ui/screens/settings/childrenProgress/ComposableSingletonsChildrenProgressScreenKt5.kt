/*
 * Draws ChildrenProgressContent with nothing to show: empty children, null selectedChild, null
 * childReport and isLoading false, along with a new ComposeSpotlightState and empty PaddingValues.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt5 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_410_841_923, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-13.<anonymous> (ChildrenProgressScreen.kt:683)""")
      }

      // Of the three content lambdas, this is the only one that passes null for selectedChild;
      // with isLoading false, the callee gets neither data nor a loading signal.
      ChildrenProgressContent(
        children = emptyList(),
        null,
        spotlightState = ComposeSpotlightState(),
        selectedChild = null,
        childReport = null,
        isLoading = false,
        paddingValues = PaddingValues(),
        null,
        null,
        null,
        null,
        composer,
        0x186c06,
        0x0,
        0x7a2
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
