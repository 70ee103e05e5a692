/*
 * Holds the two shared composable lambdas for total activities. One draws TotalActivitiesProgress
 * with fixed counts and one draws its shimmer, each wrapped once on first access.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$TotalActivitiesProgressKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1_503_772_960, false, ComposableSingletonsTotalActivitiesProgressKt1) as Function2<Composer, Int, Unit>
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1_811_836_607, false, ComposableSingletonsTotalActivitiesProgressKt2) as Function2<Composer, Int, Unit>
}
