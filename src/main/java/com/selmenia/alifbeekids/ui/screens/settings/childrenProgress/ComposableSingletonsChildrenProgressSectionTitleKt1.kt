/*
 * Draws ChildrenProgressSectionTitle with the literal title "Activities" and the ic_activities
 * drawable, rather than the string resource used by the screen's activities item.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import com.selmenia.alifbeekids.R

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressSectionTitleKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1_939_589_876, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressSectionTitleKt.lambda-1.<anonymous> (ChildrenProgressSectionTitle.kt:76)""")
      }

      // null fills the first slot, where other callers pass a modifier, and the title is a fixed
      // English string rather than a resource lookup.
      ChildrenProgressSectionTitle(
        null,
        sectionTitle = "Activities",
        sectionIcon = painterResource(R.drawable.ic_activities, composer, 0x6),
        composer,
        0x30,
        0x1
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
