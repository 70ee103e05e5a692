/*
 * Draws ChildrenProgressModal with a no-op close callback, two ChildResponse entries and the id of
 * the first entry as the selection. The callback is kept in the composition inside a replace
 * group, so each recomposition passes the very same lambda instance and the modal sees an
 * unchanged argument. Both null arguments are passed positionally.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

@StabilityInferred(parameters = 0)
internal object ComposableSingletonsChildrenProgressModalKt1 : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0x3) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-808_190_784, changed, -1,
            """com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ComposableSingletons${'$'}ChildrenProgressModalKt.lambda-1.<anonymous> (ChildrenProgressModal.kt:123)""")
      }

      // The no-op close callback is remembered across recompositions
      composer.startReplaceGroup(-830_881_869)
      var remembered = composer.rememberedValue()
      // On the first composition of this group rememberedValue returns Composer.Empty, so the
      // lambda is created and stored; later passes find it and skip creation.
      if (remembered === Composer.Empty) {
        remembered = { }
        composer.updateRememberedValue(remembered)
      }
      // The cast is unchecked because rememberedValue returns Any?; this group only ever stores
      // the lambda above.
      @Suppress("UNCHECKED_CAST")
      val onCloseBtnClicked = remembered as () -> Unit
      // Closes the group opened with key -830_881_869; without this call the composer's group
      // nesting would not balance.
      composer.endReplaceGroup()
      // selectedChildId 1849L equals the id of the first ChildResponse, so the selection points at
      // an entry that is present in children.
      ChildrenProgressModal(
        null,
        onCloseBtnClicked = onCloseBtnClicked,
        children = listOf(
          ChildResponse(
                    id=1849L,
          name="Mira Holt",
          gender= GenderEnum.Female,
          hiredDate= Pair (12,2020),
          activitiesCount=4250,
          timeSpent= 1958,
          dailyLimit= 7842,
                ),
                ChildResponse(
                    id=8425L,
          name="Tara Venn",
          gender= GenderEnum.Male,
          hiredDate= Pair (12,2020),
          activitiesCount=7619,
          timeSpent= 5674,
          dailyLimit= 7334,
                ),
              ),
        selectedChildId = 1849L,
        null,
        composer,
        0xc30,
        0x11
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
