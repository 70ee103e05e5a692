package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPaymentFeatureKt {

    /**
     * A lambda implementation to compose the "FirstPaymentFeature" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        FirstPaymentFeature(
            modifier = Modifier.fillMaxWidth(),
            description = "Unlock All Activities"
        )
    }


    /**
     * A lambda implementation to compose the "FirstPaymentFeatureShimmer" Composable Function
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        FirstPaymentFeatureShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }


    /**
     * A lambda implementation to compose the "PaymentFeature" Composable Function
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        PaymentFeature(
            modifier = Modifier.fillMaxWidth(),
            description = "500+ Activities, Songs & Videos Long text Long text Long text"
        )
    }


    /**
     * A lambda implementation to compose the "PaymentFeatureShimmer" Composable Function
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        PaymentFeatureShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }
}


/**
 * Name: PaymentFeatureKt
 * Composable Functions Count: 4
 * Composable Functions: FirstPaymentFeature, FirstPaymentFeatureShimmer, PaymentFeature, PaymentFeatureShimmer
 * */
