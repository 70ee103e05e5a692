/*
 * Holds two ready-made composable lambdas. One draws ServicesCardLarge from a Node built inline,
 * and the other draws ServicesCardLargeShimmer.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.domain.general.Node

// Preview content for ServicesCardLarge and its loading shimmer.
internal object `ComposableSingletons$ServicesCardLargeKt` {
    /**
     * These are the same positional Node arguments as the ServicesCard lambda, so both cards can
     * be compared on identical data.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-795680885, false, @Composable {
        ServicesCardLarge(
            item = Node(
                "AlifBee kids work books",
                "",
                "https://cdn.example/icons/fe075d2de0795a79f9eee332488d84b2.png",
                "",
                "adhuc",
                "#FFF0C2",
                "",
            )
        )
    }) as @Composable () -> Unit

    /**
     * Takes no arguments, so the shimmer renders without any Node.
     */
    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(-1148941330, false, @Composable {
        ServicesCardLargeShimmer()
    }) as @Composable () -> Unit
}
