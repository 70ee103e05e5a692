/*
 * Shows the offer countdown banner at full width, and can only be called inside an
 * animated-visibility scope.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedVisibilityScope.PaymentOfferBannerAnimation(
    offerTime: PaymentOfferTime,
) {
    PaymentOfferBanner(
        modifier = Modifier.fillMaxWidth(),
        offerTime = offerTime,
    )
}
