/*
 * Holds thirteen shared composable lambdas for the children progress screen, each wrapped once
 * when the object is first accessed. The first ten take a LazyItemScope and serve as list items:
 * four section titles, three copies of the section-title shimmer, and shimmers for the daily
 * limit, total activities and percentage chart. The last three take no scope and draw
 * ChildrenProgressContent three ways: with a full report, with a null report, and with neither a
 * selected child nor a report.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance

@StabilityInferred(parameters = 0)
public object `ComposableSingletons$ChildrenProgressScreenKt`
{
  internal  val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-2_111_855_167, false, ComposableSingletonsChildrenProgressScreenKt1) as Function3<LazyItemScope, Composer, Int, Unit>
  // From here on, the field number and the number of the body object no longer match: lambda_2
  // wraps Kt6 and lambda_10 wraps Kt2, so follow the third argument, not the suffix.
  internal  val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-2_022_627_652, false, ComposableSingletonsChildrenProgressScreenKt6) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(2_082_134_660, false, ComposableSingletonsChildrenProgressScreenKt7) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1_539_831_203, false, ComposableSingletonsChildrenProgressScreenKt8) as Function3<LazyItemScope, Composer, Int, Unit>
  // lambda_5, lambda_7 and lambda_10 all draw ChildrenProgressSectionTitleShimmer_RIQooxk at
  // 150.dp, yet they remain separate instances with distinct keys.
  internal  val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1_409_258_911, false, ComposableSingletonsChildrenProgressScreenKt9) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_6: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_666_497_336, false, ComposableSingletonsChildrenProgressScreenKt10) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_7: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1_181_860_505, false, ComposableSingletonsChildrenProgressScreenKt11) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_8: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-697_223_674, false, ComposableSingletonsChildrenProgressScreenKt12) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-212_586_843, false, ComposableSingletonsChildrenProgressScreenKt13) as Function3<LazyItemScope, Composer, Int, Unit>
  internal  val lambda_10: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(272_049_988, false, ComposableSingletonsChildrenProgressScreenKt2) as Function3<LazyItemScope, Composer, Int, Unit>
  // These last three are Function2 with no scope, so their bodies test changed against 0x3 rather
  // than 0x11.
  internal  val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-1_716_395_198, false, ComposableSingletonsChildrenProgressScreenKt3) as Function2<Composer, Int, Unit>
  internal  val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-342_010_350, false, ComposableSingletonsChildrenProgressScreenKt4) as Function2<Composer, Int, Unit>
  internal  val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(1_410_841_923, false, ComposableSingletonsChildrenProgressScreenKt5) as Function2<Composer, Int, Unit>
}
