/*
 * Draws SelectedProgressChildCard for one sample child at full width with a no-op close callback.
 * The modifier and the ChildResponse are rebuilt as locals on each run that is not skipped, while
 * the callback is stored in the composition so that later runs reuse one instance.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsSelectedProgressChildCardKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(302_030_496, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}SelectedProgressChildCardKt.lambda-1.<anonymous> (SelectedProgressChildCard.kt:97)""")
      }

      val modifier = Modifier.fillMaxWidth()
      // The child record carries the same values as the first child in the modal lambda.
      val selectedChild = ChildResponse(
                id=1849L,
          name="Mira Holt",
          gender= GenderEnum.Female,
          hiredDate= Pair (12,2020),
          activitiesCount=4250,
          timeSpent= 1958,
          dailyLimit= 7842,
            )
      // The no-op close callback is remembered across recompositions
      composer.startReplaceGroup(-26_535_458)
      var remembered = composer.rememberedValue()
      // Composer.Empty means nothing is stored yet in this group, so the first pass creates and
      // saves the lambda; every later pass reads it back.
      if (remembered === Composer.Empty) {
        remembered = { }
        composer.updateRememberedValue(remembered)
      }
      @Suppress("UNCHECKED_CAST")
      val onCloseBtnClicked = remembered as () -> Unit
      // Closes the group opened with key -26_535_458; each startReplaceGroup needs this matching
      // call before SelectedProgressChildCard runs.
      composer.endReplaceGroup()
      SelectedProgressChildCard(
        modifier = modifier,
        selectedChild = selectedChild,
        onCloseBtnClicked = onCloseBtnClicked,
        composer,
        0x186,
        0x0
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
