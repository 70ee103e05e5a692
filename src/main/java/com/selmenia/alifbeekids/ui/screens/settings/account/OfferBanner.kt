package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun OfferBanner(
    modifier: Modifier = Modifier,
    offerTime: PaymentOfferTime,
    onClick: () -> Unit = { }
) {
    // remember has no key, so isRtl keeps the direction read at first composition; a later change
    // of LocalLayoutDirection does not update it.
    val layoutDirection = LocalLayoutDirection.current
    // The original direction is remembered before the banner is forced to LTR
    val isRtl by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    // Everything inside, including OfferBannerContent, lays out left to right; isRtl is how the
    // content learns the surrounding direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // fillMaxWidth follows the caller's modifier, so the card spans whatever width remains
        // after that padding.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer
            ),
        ) {
            OfferBannerContent(
                onClick = onClick,
                isRtl = isRtl,
                offerTime = offerTime
            )
        }
    }
}

@ScreenPreview
@Composable
fun OfferBannerPreview() {
    AlifBeeKidsTheme {
        OfferBanner(modifier = Modifier.padding(16.dp), offerTime = PaymentOfferTime.OneMonth)
    }
}
