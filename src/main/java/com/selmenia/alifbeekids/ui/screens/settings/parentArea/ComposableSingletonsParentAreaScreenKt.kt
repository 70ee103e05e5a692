/*
 * Keeps five composable lambdas as shared instances. Each one is wrapped once by
 * composableLambdaInstance around a function reference and cast to the type its slot expects, so
 * callers reuse the same object instead of building a new lambda on every composition.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the parent area screen.
internal object `ComposableSingletons$ParentAreaScreenKt` {
    /**
     * The LazyItemScope receiver means this lambda and the next one can only be used as item
     * bodies inside a lazy list.
     */
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(-1113634263, false, ::ParentAreaScreenLambda1) as @Composable LazyItemScope.() -> Unit

    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(-1578599662, false, ::ParentAreaScreenLambda2) as @Composable LazyItemScope.() -> Unit

    /**
     * From here on the lambdas take no receiver and fit any plain composable slot.
     */
    internal var `lambda-3`: @Composable () -> Unit = composableLambdaInstance(1987629034, false, ::ParentAreaScreenLambda3) as @Composable () -> Unit

    internal var `lambda-4`: @Composable () -> Unit = composableLambdaInstance(220405379, false, ::ParentAreaScreenLambda4) as @Composable () -> Unit

    internal var `lambda-5`: @Composable () -> Unit = composableLambdaInstance(1394030668, false, ::ParentAreaScreenLambda5) as @Composable () -> Unit
}
