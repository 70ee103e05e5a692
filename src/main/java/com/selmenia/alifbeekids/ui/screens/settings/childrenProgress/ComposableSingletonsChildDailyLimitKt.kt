/*
 * Holds the two shared composable lambdas for the daily-limit card. One draws ChildDailyLimit and
 * one draws its shimmer, and each is wrapped once when the object is first accessed.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ChildDailyLimitKt`
{
  // Key 1_501_250_080 repeats in the traceEventStart call of
  // ComposableSingletonsChildDailyLimitKt1, which ties that trace to this instance.
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1_501_250_080, false, ComposableSingletonsChildDailyLimitKt1) as Function2<Composer, Int, Unit>
  internal  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2_142_066_751, false, ComposableSingletonsChildDailyLimitKt2) as Function2<Composer, Int, Unit>
}
