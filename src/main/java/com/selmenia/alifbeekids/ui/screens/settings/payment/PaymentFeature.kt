/*
 * Renders premium-payment feature lines in two looks: a centered headline row led by a 24dp
 * premium icon, and a start-aligned list row led by an 8dp primary-colored dot. Each look has a
 * shimmer twin that repeats its row spacing, leading slot size and text style but shows no icon,
 * dot or text, so the placeholder's leading offset matches the real row. Previews wrap every
 * variant in the app theme, since all colors and type styles come from MaterialTheme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun FirstPaymentFeature(
    modifier: Modifier = Modifier,
    description: String,
) {
    // spacedBy with CenterHorizontally puts 4dp between icon and text and centers the pair when
    // the row is wider than they need; with the 24dp icon the text starts 28dp after the icon's
    // left edge.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the
        // description text is read.
        Image(
            painter = painterResource(R.drawable.ic_premium_stroked),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = description,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun FirstPaymentFeatureShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .shimmerEffect(color = baseColor, effectColor = highlightColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
    ) {
        // Empty box of the icon's 24dp size, keeping the text slot at the same offset as in
        // FirstPaymentFeature.
        Box(modifier = Modifier.size(24.dp))
        // Uses the same headline style as the real row so the placeholder follows its typography.
        Text(
            text = "",
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun PaymentFeature(
    modifier: Modifier = Modifier,
    description: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color = MaterialTheme.colorScheme.primary, shape = CircleShape),
        )
        Text(
            text = description,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun PaymentFeatureShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect(color = baseColor, effectColor = highlightColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // Unpainted 8dp slot matching the dot so the text keeps its offset.
        Box(modifier = Modifier.size(8.dp))
        Text(
            text = "",
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Preview
@Composable
fun FirstPaymentFeaturePreview() {
    AlifBeeKidsTheme {
        FirstPaymentFeature(description = "Unlock all premium features")
    }
}

@Preview
@Composable
fun FirstPaymentFeatureShimmerPreview() {
    AlifBeeKidsTheme {
        // The shimmer colors come from the theme that AlifBeeKidsTheme provides.
        FirstPaymentFeatureShimmer()
    }
}

@Preview
@Composable
fun PaymentFeaturePreview() {
    AlifBeeKidsTheme {
        PaymentFeature(description = "Unlock all premium features")
    }
}

@Preview
@Composable
fun PaymentFeatureShimmerPreview() {
    AlifBeeKidsTheme {
        PaymentFeatureShimmer()
    }
}
