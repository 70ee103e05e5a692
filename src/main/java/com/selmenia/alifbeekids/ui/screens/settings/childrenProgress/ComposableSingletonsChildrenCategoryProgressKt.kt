/*
 * Holds the two shared composable lambdas for category progress. One draws
 * ChildrenCategoryProgress with fixed values and one draws its shimmer, each built once on first
 * access.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ChildrenCategoryProgressKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1_578_546_978, false, ComposableSingletonsChildrenCategoryProgressKt1) as Function2<Composer, Int, Unit>
  // Key 1_524_297_709 repeats in the traceEventStart call of
  // ComposableSingletonsChildrenCategoryProgressKt2.
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1_524_297_709, false, ComposableSingletonsChildrenCategoryProgressKt2) as Function2<Composer, Int, Unit>
}
