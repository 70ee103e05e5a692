/*
 * Holds one composable lambda that draws ChildrenContent with expansion enabled and no-op click
 * handlers. The selected child is built from the same arguments as the first list entry. The
 * second entry differs only in having id 1 and male gender.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal object `ComposableSingletons$ChildrenContentKt` {
  internal val lambda_1 = composableLambdaInstance(-524426288, false, @Composable {
      val selectedChild = ChildResponse(2L, "Ivy Morgan", GenderEnum.Female, Pair(0, 0), 2991, 1895L, 2027L)
      val children = listOf(ChildResponse(2L, "Ivy Morgan", GenderEnum.Female, Pair(0, 0), 2991, 1895L, 2027L), ChildResponse(1L, "Ivy Morgan", GenderEnum.Male, Pair(0, 0), 2991, 1895L, 2027L))
      ChildrenContent(
          selectedChild = selectedChild,
          children = children,
          isExpandEnabled = true,
          onAddChildClick = { },
          onChildClick = {  },
          onParentAreaClick = { },
      )
    }) as @Composable () -> Unit
}
