/*
 * Holds the two shared composable lambdas for the section title. One draws
 * ChildrenProgressSectionTitle with the text "Activities" and one draws its shimmer at 150.dp.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ChildrenProgressSectionTitleKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1_939_589_876, false, ComposableSingletonsChildrenProgressSectionTitleKt1) as Function2<Composer, Int, Unit>
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2_161_203, false, ComposableSingletonsChildrenProgressSectionTitleKt2) as Function2<Composer, Int, Unit>
}
