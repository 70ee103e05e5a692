/*
 * Draws the daily time limit section title as a lazy list item, reading R.string.daily_time_limit
 * and R.drawable.ic_daily_limit through this composer on each run that is not skipped.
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
internal object ComposableSingletonsChildrenProgressScreenKt1 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // With a LazyItemScope receiver the mask is 0x11: changed=0x10 with a skipping composer skips,
    // while 0x11 or 0x00 runs the body. itemScope is never read.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-2_111_855_167, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-1.<anonymous> (ChildrenProgressScreen.kt:262)""")
      }

      // stringResource and painterResource are composable and need this composer, so they stay
      // inside the else branch.
      ChildrenProgressSectionTitle(
        modifier = Modifier.fillMaxWidth(),
        sectionTitle = stringResource(R.string.daily_time_limit, composer, 0x6),
        sectionIcon = painterResource(R.drawable.ic_daily_limit, composer, 0x6),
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
