/*
 * Draws the time spending section title as a lazy list item from R.string.time_spending and
 * R.drawable.ic_time_spending, under a trace bracket that is active only while a trace runs.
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
internal object ComposableSingletonsChildrenProgressScreenKt8 : Function3<LazyItemScope,Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // Skips when the 0x11 bits equal 0x10 and the composer can skip, as with changed=0x10;
    // changed=0x11 runs the body.
    if ((changed and 0x11) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_539_831_203, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressScreenKt.lambda-4.<anonymous> (ChildrenProgressScreen.kt:352)""")
      }

      // Only the two resource ids differ from the other title items; the modifier and the trailing
      // masks are the same.
      ChildrenProgressSectionTitle(
        modifier = Modifier.fillMaxWidth(),
        sectionTitle = stringResource(R.string.time_spending, composer, 0x6),
        sectionIcon = painterResource(R.drawable.ic_time_spending, composer, 0x6),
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
