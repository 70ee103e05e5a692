/*
 * Holds one composable lambda that draws ServicesCardSingle from a Node built inline.
 */
package com.selmenia.alifbeekids.ui.screens.settings.parentArea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selmenia.alifbeekids.datamodule.domain.general.Node

// Preview content for ServicesCardSingle.
internal object `ComposableSingletons$ServicesCardSingleKt` {
    /**
     * Unlike the other card lambdas, this Node gets a non-empty second argument, so that field is
     * filled when ServicesCardSingle draws. The arguments are positional and must follow the
     * constructor's order.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-1294127013, false, @Composable {
        ServicesCardSingle(
            item = Node(
                "AlifBee kids work books",
                "sdvsdvsdvds",
                "https://cdn.example/icons/fe075d2de0795a79f9eee332488d84b2.png",
                "",
                "adhuc",
                "#FFF0C2",
                "",
            )
        )
    }) as @Composable () -> Unit
}
