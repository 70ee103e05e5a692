/*
 * Draws a payment-screen banner: two decorative images flank a centered caption and logo, all
 * bottom-aligned in one row on the theme's surface color. PaymentHeaderShimmer copies that row,
 * spacing and padding, and puts shimmering rounded blocks where the images and logo would be, for
 * use as a loading placeholder. Both composables are stateless and read only theme values and
 * resources. The previews render each variant inside the app theme.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

@Composable
fun PaymentHeader(
    modifier: Modifier = Modifier
) {

    // The background is chained after the caller's modifier, so any padding the caller adds sits
    // outside the surface fill.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopCenter
    ) {

        // Bottom alignment lines up the lower edges of the 105dp image, the caption column and the
        // 84dp image, so their tops are uneven.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            // Only the height is fixed, so the width follows the drawable's own proportions.
            Image(
                painter = painterResource(R.drawable.ic_payment_left),
                contentDescription = null,
                modifier = Modifier.height(105.dp)
            )

            PaymentPearson()

            Image(
                painter = painterResource(R.drawable.ic_payment_right),
                contentDescription = null,
                modifier = Modifier.height(84.dp)
            )
        }
    }

}

@Composable
private fun PaymentPearson() {
    // The 12dp bottom padding lifts the caption and logo above the row's shared bottom line.
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Text(
            text = stringResource(R.string.alifbee_kids_is_assured_by),
            color = Color(0xFF3D3935),
            style = MaterialTheme.typography.titleSmall
        )

        // Only the width is fixed here, so the logo's height scales from the drawable.
        Image(
            painter = painterResource(R.drawable.ic_pearson),
            contentDescription = null,
            modifier = Modifier.width(126.dp)
        )


    }

}

/**
 * The default colors are read from the theme at each call, and callers can override both.
 */
@Composable
fun PaymentHeaderShimmer(
    modifier: Modifier = Modifier,
    baseColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    highlightColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    Box (
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopCenter
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // aspectRatio derives the width from the fixed height: 105dp × 0.6759259 gives a block
            // about 71dp wide.
            Box(
                modifier = Modifier
                    .height(105.dp)
                    .aspectRatio(0.6759259f)
                    .clip(RoundedCornerShape(24.dp))
                    .shimmerEffect(
                        color = baseColor,
                        effectColor = highlightColor
                    )

            )

           // Uses the same padding and spacing as PaymentPearson, so the placeholder column sits
           // at the same height as the real one.
           Column(
               modifier = Modifier.padding(bottom = 12.dp),
               verticalArrangement = Arrangement.spacedBy(4.dp),
               horizontalAlignment = Alignment.CenterHorizontally
           ) {
               // Renders the real localized caption so the placeholder takes that text's measured
               // width and line height. The clip comes before the shimmer, so the effect is drawn
               // with rounded corners.
               Text(
                   text = stringResource(R.string.alifbee_kids_is_assured_by),
                   modifier = Modifier
                       .clip(RoundedCornerShape(6.dp))
                       .shimmerEffect(
                           color = baseColor,
                           effectColor = highlightColor
                       ),
                   style = MaterialTheme.typography.titleSmall,

               )

               // Unlike the real logo, whose height scales, this block's height is fixed at 60dp.
               Box(
                   modifier = Modifier
                       .width(126.dp)
                       .height(60.dp)
                       .clip(RoundedCornerShape(24.dp))
                       .shimmerEffect(
                           color = baseColor,
                           effectColor = highlightColor
                       )

               )

           }


            // A square 84dp block whose height matches the right image. Its width stays 84dp
            // whatever the drawable's proportions.
            Box(
                modifier = Modifier
                    .size(84.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .shimmerEffect(
                        color = baseColor,
                        effectColor = highlightColor
                    )

            )
        }
    }

}


@Preview(name = "Light Mode")
@Composable
fun PaymentHeaderPreview() {
    AlifBeeKidsTheme {
        PaymentHeader()
    }
}

@Preview(name = "Light Mode")
@Composable
fun PaymentHeaderShimmerPreview() {
    AlifBeeKidsTheme {
        PaymentHeaderShimmer()
    }
}
