/*
 * Shows a rounded, tertiary-coloured card that advertises an offer, with an optional countdown and
 * a premium badge, and runs a callback when tapped. OfferBanner reads the surrounding layout
 * direction and then forces left-to-right for everything inside the card. It passes the captured
 * right-to-left flag to OfferBannerContent, which mirrors the badge position and the text
 * alignment itself. A preview renders the banner inside the app theme with a sample offer time.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.getFormattedOfferTime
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
    val layoutDirection = LocalLayoutDirection.current
    // The original direction is remembered before the banner is forced to LTR
    val isRtl by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    // Forcing Ltr keeps the Row order fixed so the isRtl flag alone decides mirroring; without
    // this provider an RTL Row would flip the hand-ordered children back again.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // fillMaxWidth is chained after the caller's modifier, so padding the caller passes in is
        // applied outside the card's full width.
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

@Preview
@Composable
fun OfferBannerPreview() {
    AlifBeeKidsTheme {
        // The preview's default layout direction is Ltr, so isRtl is false and the badge renders
        // on the right.
        OfferBanner(modifier = Modifier.padding(16.dp), offerTime = PaymentOfferTime(1, 30, 0))
    }
}

// The offer text with its countdown beside the premium badge. The card lays out left to right, so
// under a right-to-left locale the badge goes first and the text is end-aligned.
@Composable
private fun OfferBannerContent(
    onClick: () -> Unit,
    isRtl: Boolean,
    offerTime: PaymentOfferTime,
) {
    // Wrapping the badge in a lambda lets the same Image go at either end of the Row; a null
    // contentDescription marks it as decorative for accessibility services.
    val badge = @Composable {
        Image(
            modifier = Modifier.size(56.dp),
            painter = painterResource(R.drawable.ic_premium),
            contentDescription = null
        )
    }
    // clickableSound sits before padding, so the padded edges of the Row also respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableSound(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Exactly one of this line and the later !isRtl line runs, so the badge appears once:
        // before the text under RTL and after it under LTR.
        if (isRtl) badge()
        // weight(1f) gives the text column all width left after the 56 dp badge and the 12 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = if (isRtl) Alignment.End else Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.setting_offer_desc),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                textAlign = if (isRtl) TextAlign.End else TextAlign.Start
            )
            // The countdown shows only while the offer still has time left.
            if (offerTime.hasOfferTime)
                // This Text wraps its own content, so the column's horizontalAlignment alone
                // decides which side it sits on.
                Text(
                    text = getFormattedOfferTime(offerTime),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onTertiaryContainer
                )
        }
        if (!isRtl) badge()
    }
}
