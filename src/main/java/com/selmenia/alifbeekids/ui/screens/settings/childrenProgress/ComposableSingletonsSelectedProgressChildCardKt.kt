/*
 * Holds the two shared composable lambdas for the selected child card. One draws
 * SelectedProgressChildCard with a sample child and one draws its shimmer, each wrapped once.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$SelectedProgressChildCardKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(302_030_496, false, ComposableSingletonsSelectedProgressChildCardKt1) as Function2<Composer, Int, Unit>
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(525_059_701, false, ComposableSingletonsSelectedProgressChildCardKt2) as Function2<Composer, Int, Unit>
}
