/*
 * Holds one composable lambda that builds a fixed set of sample data and passes it to
 * CategoryScreenContent, with every callback left empty so interaction has no effect. The data has
 * one dynamic content section and one free section, a single path row, and a selected child with
 * an empty children list. It also sets the screen up as non-premium, in the English locale,
 * showing the Free category type in the Intro animation state.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.DynamicContentType
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

internal object `ComposableSingletons$CategoryScreenKt` {
  internal val lambda_1 = composableLambdaInstance(1899157189, false, @Composable {
      // The dynamic content item takes an empty list as its last argument. The free section is
      // filled by repeat with four equal Category values, and capacity 4 is reserved up front so
      // the list never has to grow.
      val mainCategories = listOf(CategoryContent.DynamicCategory.DynamicContent("nunc", DynamicContentType.Activities, "deserunt", "postulant", "brute", "mus", "ddsv", "ddsv", emptyList()), CategoryContent.DynamicCategory.FreeContent(java.util.ArrayList<Category>(4).apply {
        repeat(
            times = 4,
            action = { add(Category(9100L, 3449, "constituam", "bibendum", "feugait", CategoryTypeEnum.Free, false, "sale", "alterum", "nominavi", 1589, false, 0L)) },
        )
      })
      )
      // Same pattern as the free section, but the four copies are Path-typed and fill one path
      // row.
      val tempPathCategories = listOf(CategoryContent.PathContent(0L, "", java.util.ArrayList<Category>(4).apply {
        repeat(
            times = 4,
            action = { add(Category(9100L, 3449, "constituam", "bibendum", "feugait", CategoryTypeEnum.Path, false, "sale", "alterum", "nominavi", 1589, false, 0L)) },
        )
      })
      )
      val selectedChild = ChildResponse(9131L, "Mira Stone", GenderEnum.Female, Pair(0, 0), 0, 0L, 0L)
      val children = emptyList<ChildResponse>()
      // ComposeSpotlightState is constructed inline rather than remembered, so each composition of
      // this lambda creates a new instance.
      CategoryScreenContent(
          dynamicCategories = mainCategories,
          pathCategoriesRows = tempPathCategories,
          selectedChild = selectedChild,
          isPremium = false,
          currentLocale = LocaleEnum.En,
          children = children,
          categoryType = CategoryTypeEnum.Free,
          isAnyCategoryTypeEmpty = false,
          animState = SyllabusContract.AnimState.Intro,
          spotlightState = ComposeSpotlightState(),
          onGoPremiumClick = { },
          onCategoryClick = {  },
          onActivityClick = {  },
          onAddChildClick = {  },
          onParentAreaClick = { },
          onHintClick = { },
          onChildClick = {  },
          setAnimState = {  },
      )
    }) as @Composable () -> Unit
}
