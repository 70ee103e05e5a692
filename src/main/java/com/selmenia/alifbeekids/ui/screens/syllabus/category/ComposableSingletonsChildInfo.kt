/*
 * Holds two composable lambdas that draw ChildInfo for the same sample child. The first omits the
 * selected argument and the second passes selected = true, so both states can be shown side by
 * side.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal object `ComposableSingletons$ChildInfoKt` {
  internal val lambda_1 = composableLambdaInstance(174683536, false, @Composable {
      ChildInfo(
          childInfo = ChildResponse(6875L, "Tess Harlow", GenderEnum.Female, Pair(0, 0), 9222, 4474L, 1129L),
      )
    }) as @Composable () -> Unit
  internal val lambda_2 = composableLambdaInstance(-1315489639, false, @Composable {
      ChildInfo(
          childInfo = ChildResponse(6875L, "Tess Harlow", GenderEnum.Female, Pair(0, 0), 9222, 4474L, 1129L),
          selected = true,
      )
    }) as @Composable () -> Unit
}
