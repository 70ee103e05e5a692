/*
 * Holds one fixed composable lambda that renders OfferBanner with an offer time of 1 hour, 2
 * minutes and 30 seconds.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime

internal object ComposableSingletonsOfferBanner {
    val lambda_1: @Composable (() -> Unit) = @Composable {
        OfferBanner(
            offerTime = PaymentOfferTime(
                hours = 1L,
                minutes = 2L,
                seconds = 30L,
            ),
        )
    }
}
