/*
 * Holds two composable lambdas that draw ChildrenDialog from fixed sample children, passing no
 * arguments beyond the id and the list. The first passes a single child whose id matches
 * selectedChildId. The second passes three children, and selectedChildId 1231 matches the middle
 * entry, which is also the only male child.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal object `ComposableSingletons$ChildrenDialogKt` {
  internal val lambda_1 = composableLambdaInstance(-1096026956, false, @Composable {
      ChildrenDialog(
          selectedChildId = 8985L,
          children = listOf(ChildResponse(8985L, "June Farley", GenderEnum.Female, Pair(0, 0), 2170, 1590L, 7494L)),
      )
    }) as @Composable () -> Unit
  internal val lambda_2 = composableLambdaInstance(-958729132, false, @Composable {
      ChildrenDialog(
          selectedChildId = 1231L,
          children = listOf(ChildResponse(8985L, "June Farley", GenderEnum.Female, Pair(0, 0), 2170, 1590L, 7494L), ChildResponse(1231L, "June Farley", GenderEnum.Male, Pair(0, 0), 2170, 1590L, 7494L), ChildResponse(898234525L, "June Farley", GenderEnum.Female, Pair(0, 0), 2170, 1590L, 7494L)),
      )
    }) as @Composable () -> Unit
}
