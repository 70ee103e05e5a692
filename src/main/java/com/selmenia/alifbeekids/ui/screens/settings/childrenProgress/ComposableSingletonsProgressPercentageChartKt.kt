/*
 * Holds the two shared composable lambdas for the percentage chart. One draws
 * ProgressPercentageChart with fixed values and one draws its shimmer, each wrapped once on first
 * access.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ProgressPercentageChartKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1_801_592_064, false, ComposableSingletonsProgressPercentageChartKt1) as Function2<Composer, Int, Unit>
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1_982_985_649, false, ComposableSingletonsProgressPercentageChartKt2) as Function2<Composer, Int, Unit>
}
