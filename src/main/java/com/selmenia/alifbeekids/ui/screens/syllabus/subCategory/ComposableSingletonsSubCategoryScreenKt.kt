/*
 * Three composable lambdas each call SubCategoryScreenContent with fixed literal arguments, so one
 * screen can be shown in three states: several identical subcategories, one subcategory whose
 * activities differ, and an empty list while loading. The lambdas share no state and need no call
 * order; each must run inside a composition like any composable. Both callbacks are empty in every
 * lambda, so activity clicks and back presses have no effect.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

/**
 * The List(4) builder ignores its index, so all four subcategories are equal, and each holds three
 * equal activities, giving 4 × 3 = 12 activity entries to render. The Free category type is used
 * here, and scroll and loadingState are left out, so the content function's parameter defaults
 * apply to them.
 */
internal val lambda1: @Composable (() -> Unit) = @Composable {
  SubCategoryScreenContent(
    categoryName =  "Science",
    subCategories =  List(4) {
      // This subcategory has a nonzero parentSubCategoryID, unlike the one in lambda2, which sets
      // it to 0.
      SubCategory(
        subCategoryID =  8018,
        subCategoryContentID =  9074,
        subCategoryName =  "ridiculus",
        subCategDomain =  "agam",
        subCategoryImageUrl =  "disputationi",
        categoryContentID =  5141,
        parentSubCategoryID =  6931,
        parentSubCategContentID =  8904,
        subCatActs =  List(3) {
          // Each activity is complete, not a retry and not optional, with one star and
          // totalQuestions of 1, so every row in this lambda shows the same finished state.
          SubCatAct(
            subCatActId =  7971,
            actContentID =  5083,
            subCategContentID =  4621,
            categContentID =  6606,
            actType =  ActivityType.Audio,
            actName =  "Tessa Marlow",
            noOfStars =  1,
            actImagePath =  "https://search.yahoo.com/search?p=pharetra",
            actFilePath =  "https://www.google.com/#q=nulla",
            isRetry =  false,
            isComplete =  true,
            isOptional =  false,
            totalQuestions =  1,
            categScore =  2.3f,
            screenMode =  ActivityScreenMode.Portrait,
            availableGold =  "sociis",
          )
        },
      )
    },
    categoryType =  CategoryTypeEnum.Free,
    categoryBgStart =   "#6b6eff",
    categoryBgEnd =  "#FF5267",
    onActivityClick =  {},
    onBackPressed =  {},
  )
}

/**
 * Builds a single Path subcategory with scroll set to 1 and three listed activities. The first has
 * noOfStars 1 and totalQuestions 1. The other two have noOfStars 4135 and a null totalQuestions,
 * which checks that the content copes with a nullable question count and a very large star count.
 */
internal val lambda2: @Composable (() -> Unit) = @Composable {
  SubCategoryScreenContent(
    categoryName =  "Science",
    subCategories =  listOf(
      SubCategory(
        subCategoryID =  8018,
        subCategoryContentID =  9074,
        subCategoryName =  "ridiculus",
        subCategDomain =  "agam",
        subCategoryImageUrl =  "disputationi",
        categoryContentID =  5141,
        parentSubCategoryID =  0,
        parentSubCategContentID =  3,
        subCatActs =  listOf(SubCatAct(
          subCatActId =  7971,
          actContentID =  5083,
          subCategContentID =  4621,
          categContentID =  6606,
          actType =  ActivityType.Audio,
          actName =  "Tessa Marlow",
          noOfStars =  1,
          actImagePath =  "https://search.yahoo.com/search?p=pharetra",
          actFilePath =  "https://www.google.com/#q=nulla",
          isRetry =  false,
          isComplete =  true,
          isOptional =  false,
          totalQuestions =  1,
          categScore =  2.3f,
          screenMode =  ActivityScreenMode.Portrait,
          availableGold =  "sociis",
        ),SubCatAct(
          subCatActId =  7971,
          actContentID =  5083,
          subCategContentID =  4621,
          categContentID =  6606,
          actType =  ActivityType.Audio,
          actName =  "Tessa Marlow",
          noOfStars =  4135,
          actImagePath =  "https://search.yahoo.com/search?p=pharetra",
          actFilePath =  "https://www.google.com/#q=nulla",
          isRetry =  false,
          isComplete =  true,
          isOptional =  false,
          totalQuestions =  null,
          categScore =  2.3f,
          screenMode =  ActivityScreenMode.Portrait,
          availableGold =  "sociis",
        ),SubCatAct(
          subCatActId =  7971,
          actContentID =  5083,
          subCategContentID =  4621,
          categContentID =  6606,
          actType =  ActivityType.Audio,
          actName =  "Tessa Marlow",
          noOfStars =  4135,
          actImagePath =  "https://search.yahoo.com/search?p=pharetra",
          actFilePath =  "https://www.google.com/#q=nulla",
          isRetry =  false,
          isComplete =  true,
          isOptional =  false,
          totalQuestions =  null,
          categScore =  2.3f,
          screenMode =  ActivityScreenMode.Portrait,
          availableGold =  "sociis",
        )),
      )),
    scroll =  1,
    categoryType =  CategoryTypeEnum.Path,
    categoryBgStart =  "#6b6eff",
    categoryBgEnd =  "#5255ff",
    onActivityClick =  {},
    onBackPressed =  {},
  )
}

/**
 * Passes an empty subcategory list together with IsLoading(isLoading = true), so the content gets
 * no rows to draw while the loading flag is set. The Free type and the background colours match
 * lambda1.
 */
internal val lambda3: @Composable (() -> Unit) = @Composable {
  SubCategoryScreenContent(
    categoryName =  "Science",
    subCategories =  listOf(),
    categoryType =  CategoryTypeEnum.Free,
    categoryBgStart =   "#6b6eff",
    categoryBgEnd =  "#FF5267",
    loadingState =  SyllabusContract.FetchState.IsLoading(isLoading = true),
    onActivityClick =  {},
    onBackPressed =  {},
  )
}
