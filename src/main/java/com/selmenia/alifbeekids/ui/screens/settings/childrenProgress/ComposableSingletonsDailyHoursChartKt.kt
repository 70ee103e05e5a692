/*
 * Holds one shared composable lambda that draws DailyHoursChart with a week of sample spending
 * times.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$DailyHoursChartKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1_963_127_584, false, ComposableSingletonsDailyHoursChartKt1) as Function2<Composer, Int, Unit>
}
