package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPrivacyScreenKt {

    /**
     * A lambda implementation to compose the "PrivacyScreenContent" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PrivacyScreenContent(contentPadding = PaddingValues(), imageUrl = "")
    }


    /**
     * A lambda implementation to compose the "PrivacyShimmerLayout" Composable Function
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PrivacyShimmerLayout(
            modifier = Modifier.fillMaxSize()
        )
    }
}


/**
 * Name: PrivacyScreenKt
 * Composable Functions Count: 2
 * Composable Functions: PrivacyScreenContent, PrivacyShimmerLayout
 * */
