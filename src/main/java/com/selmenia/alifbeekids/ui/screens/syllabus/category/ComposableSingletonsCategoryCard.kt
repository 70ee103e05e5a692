/*
 * Holds four reusable composable lambdas that draw rows of sample category cards. Two of them are
 * item bodies: each builds one Category with fixed values and draws it with CategoryCard at
 * ScreenSizeType.Normal. The other two are row bodies that wrap a LazyRow around an item body. The
 * pairs differ only in CategoryTypeEnum (Free versus Path) and in how many items each row holds
 * (four versus three). Each lambda is created once as a property of a singleton object, so every
 * use shares one instance. The row lambdas read the item lambdas only when they compose.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

internal object `ComposableSingletons$CategoryCardKt` {
  /**
   * The index parameter is ignored, so every item the row asks for draws an identical card. The
   * click handler passed to CategoryCard does nothing.
   */
  internal val lambda_1 = composableLambdaInstance(1361344595, false, @Composable { _: LazyItemScope, _: Int ->
      val category = Category(
          2227L,
          5059,
          "ultrices",
          "atqui",
          "labores",
          CategoryTypeEnum.Free,
          false,
          "feugait",
          "ultrices",
          "parturient",
          2639,
          false,
          0L
      )
      CategoryCard(ScreenSizeType.Normal, category, {  })
    }) as @Composable LazyItemScope.(Int) -> Unit
  internal val lambda_2 = composableLambdaInstance(455015134, false, @Composable {
        val horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        val verticalAlignment = Alignment.CenterVertically
        val modifier = Modifier.fillMaxWidth()
        // Cards sit 16 dp apart and are centred as a group when they don't fill the width. A count
        // of 4 gives four copies of lambda_1, while lambda_4 below asks for three copies of
        // lambda_3.
        LazyRow(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment, content = {
          items(
              count = 4,
              itemContent = lambda_1,
          )
        }
            )
    }) as @Composable () -> Unit
  internal val lambda_3 = composableLambdaInstance(-994941138, false, @Composable { _: LazyItemScope, _: Int ->
      val category = Category(
          2227L,
          5059,
          "ultrices",
          "atqui",
          "labores",
          CategoryTypeEnum.Path,
          false,
          "feugait",
          "ultrices",
          "parturient",
          2639,
          false,
          0L
      )
      CategoryCard(ScreenSizeType.Normal, category, {  })
    }) as @Composable LazyItemScope.(Int) -> Unit
  internal val lambda_4 = composableLambdaInstance(826453049, false, @Composable {
        val horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        val verticalAlignment = Alignment.CenterVertically
        val modifier = Modifier.fillMaxWidth()
        LazyRow(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment, content = {
          items(
              count = 3,
              itemContent = lambda_3,
          )
        }
            )
    }) as @Composable () -> Unit
}
