/*
 * Draws the activity summary section title as a lazy list item, loading R.string.activity_summary
 * and R.drawable.ic_activity_summary each time the body runs.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressScreenKt7 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skips on changed=0x10 when the composer can skip; changed=0x11 or 0x00 runs both resource
    // lookups and the title call.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(2_082_134_660, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-3.<anonymous> (ChildrenProgressScreen.kt:306)""")
      }

      // Both resource lookups pass 0x6 as their own changed value and run before
      // ChildrenProgressSectionTitle is called, so both are resolved on every run that is not
      // skipped.
      ChildrenProgressSectionTitle(
        modifier = Modifier.fillMaxWidth(),
        sectionTitle = stringResource(R.string.activity_summary, composer, 0x6),
        sectionIcon = painterResource(R.drawable.ic_activity_summary, composer, 0x6),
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
