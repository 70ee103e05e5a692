/*
 * Holds two ready-made composable lambdas. One draws ServicesCard from a Node built inline, and
 * the other draws ServicesCardShimmer.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.domain.general.Node

// Preview content for ServicesCard and its loading shimmer.
internal object `ComposableSingletons$ServicesCardKt` {
    /**
     * Node is built from positional arguments, so their order must follow its constructor. Several
     * of them are empty strings.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(1095177003, false, @Composable {
        ServicesCard(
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
     * Takes no data and shows the placeholder on its own.
     */
    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(1558668738, false, @Composable {
        ServicesCardShimmer()
    }) as @Composable () -> Unit
}
