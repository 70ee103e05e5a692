/*
 * Holds one shared composable lambda that draws ChildrenProgressModal with two sample children; it
 * is wrapped once when the object is first accessed.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ChildrenProgressModalKt`
{
  internal  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-808_190_784, false, ComposableSingletonsChildrenProgressModalKt1) as Function2<Composer, Int, Unit>
}
