/*
 * Renders PaymentScreenContent once with fixed sample data: a PackagesDesc holding a discount
 * percentage, a weekly offering product id, a remaining offer time of 1800 seconds and four
 * feature strings, plus a PaymentOfferTime, zero content padding and a goAway callback that
 * ignores its Int.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.datamodule.domain.payment.PackagesDesc

/**
 * As a val in an object, lambda1 is built once, so every caller shares one instance.
 */
internal object ComposableSingletonsPaymentScreenKt {

    /**
     * A lambda implementation to compose the "PaymentScreenContent" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PaymentScreenContent(
            darkestPurple = 0,
            packagesDesc = PackagesDesc(
                offeringDiscountPercentage = 20.21,
                aifbeeCode = "",
                idWeeklyOfferingProd = 1925L,
                offeringProdRemainingTimeSeconds = 1800L,
                features = listOf("Unlock All Activities", "Play & Learn on 5 devices", "Cancel Anytime", "500+ Activities, Songs & Videos")
            ),
            currentOfferTime = PaymentOfferTime(1L, 2L, 10L),
            contentPadding = PaddingValues(0.dp),
            goAway = { _: Int -> },
        )
    }
}


/**
 * Name: PaymentScreenKt
 * Composable Functions Count: 1
 * Composable Functions: PaymentScreenContent
 * */
