package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPaymentHeaderKt {

    /**
     * A lambda implementation to compose the "PaymentHeader" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PaymentHeader()
    }


    /**
     * A lambda implementation to compose the "PaymentHeaderShimmer" Composable Function
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PaymentHeaderShimmer(
            modifier = Modifier.fillMaxWidth()
        )
    }
}


/**
 * Name: PaymentHeaderKt
 * Composable Functions Count: 2
 * Composable Functions: PaymentHeader, PaymentHeaderShimmer
 * */
