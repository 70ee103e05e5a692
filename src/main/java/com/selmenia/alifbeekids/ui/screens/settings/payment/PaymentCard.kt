/*
 * Renders one selectable subscription-package card, plus a shimmering placeholder for it and
 * previews. PaymentCard turns its period pair into a heading and a per-unit price line through
 * getPackagePricePeriod. When a discount is set, it rebuilds the struck-through old price through
 * calculateThePriceBeforeTheDiscount. The "best value" badge measures itself once into shared size
 * state, and the card reads that state to move its top edge down by half the badge height.
 * PaymentCardShimmer reuses the card's shape, surface color and side inset, with two shimmering
 * bars inside.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.tooling.preview.Preview
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.cardOneElevation
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Restores the price before the discount, padded to as many decimals as the total price has.
private fun calculateThePriceBeforeTheDiscount(
    totalPrice: Double,
    discountValue: Double
): StringBuilder {
    val total = totalPrice


    // Inverts the discount: a 50% discount on 20.0 gives 20.0 * 100 / 50 = 40.0.
    val result = total * 100 / (100 - discountValue)

    // English symbols force '.' as the decimal separator, so the splits on "\\." below work
    // whatever the device locale is.
    val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)

    // Builds the format pattern by turning each digit of the total's text into '#', so 20.0 gives
    // "##.#" and 9.99 gives "#.##". The restored price is rounded to as many fraction digits as
    // the total has.
    val pattern = "[0-9]".toRegex().replace(total.toString(), "#")

    val df = DecimalFormat(pattern, decimalFormatSymbols)


    // Optional '#' digits drop trailing zeros, so 40.0 formats as "40"; the steps below put the
    // zeros back.
    val newPrice = StringBuilder(df.format(result))


    // Splits the total's own text at the point; d[1] holds its fraction digits and sets the target
    // decimal count.
    val d = "\\.".toRegex().split(total.toString())


    // Padding runs only when the total's text has a fractional part, which Double.toString gives
    // for ordinary values such as 20.0.
    if (d.count() > 1) {

        val result = "\\.".toRegex().split(newPrice.toString(), 0)

        // The formatted price has no point, so a point and one zero are appended: "40" becomes
        // "40.0".
        if (result.count() == 1)
            newPrice.append(
                "\\\\".toRegex().replace("\\.", "") + "0"
            )


        var newResult = "\\.".toRegex().split(newPrice.toString(), 0)

        if (newResult.count() == 2)
            // Appends zeros until the new price has as many decimals as the total: 9.99 at a 10%
            // discount formats as "11.1", which becomes "11.10".
            while (newResult[1].length < d[1].length) {
                newPrice.append(
                    "0"
                )

                // Re-splits after each append so the loop condition sees the new length.
                newResult = "\\.".toRegex().split(newPrice.toString(), 0)
            }


    }

    // Callers put the builder into string templates, which use its toString.
    return newPrice


}


/**
 * Display values for one package: the count and unit label for the heading, and the per-unit price
 * line.
 */
data class PackagePricePeriod(
    val periodText: String,
    val periodNum: Int,
    val periodPrice:String
)


/**
 * Chooses the unit label and the per-unit price text from the billing period pair. The count
 * passes through unchanged except for a one-year plan, which becomes 12 months. For days, weeks
 * and months, Arabic counts above 10 take the singular label. The per-unit text for days, weeks,
 * months and years always uses the singular unit.
 */
private fun getPackagePricePeriod(
    context: Context,
    subBillingPeriod: Pair<Int, BillingPeriodType>,
    symbol: String,
    pricePerUnit: Double,
    currentLocale: LocaleEnum
): PackagePricePeriod {
    val billingPeriodType = subBillingPeriod.second
    var billingPeriod = subBillingPeriod.first
    val periodPrice: String
    /**
     * periodPrice is a val that each branch assigns exactly once; the when is an expression, so it
     * must cover every BillingPeriodType.
     */
    val periodText = when (billingPeriodType) {
        // Minutes and hours use one label whatever the count.
        BillingPeriodType.Minutes -> {
            val periodText = context.resources.getString(R.string.min_cap)
            periodPrice = "$symbol $pricePerUnit/$periodText"
            periodText
        }

        BillingPeriodType.Hour -> {
            val periodText = context.resources.getString(R.string.hr_cap)
            periodPrice = "$symbol $pricePerUnit/$periodText"
            periodText
        }

        BillingPeriodType.Day -> {
            // Examples: 1 gives day, 5 gives days, and 15 in Arabic falls back to day.
            var periodText = if (billingPeriod == 1) context.resources.getString(R.string.day)
            else context.resources.getString(R.string.days)
            if (currentLocale == LocaleEnum.Ar && billingPeriod > 10) periodText =
                context.resources.getString(R.string.day)
            periodPrice = "$symbol $pricePerUnit/${context.resources.getString(R.string.day)}"
            periodText
        }

        BillingPeriodType.Week -> {
            var periodText = if (billingPeriod == 1) context.resources.getString(R.string.week)
            else context.resources.getString(R.string.weeks)
            if (currentLocale == LocaleEnum.Ar && billingPeriod > 10) periodText =
                context.resources.getString(R.string.week)
            periodPrice = "$symbol $pricePerUnit/${context.resources.getString(R.string.week)}"
            periodText
        }

        BillingPeriodType.Month -> {
            var periodText = if (billingPeriod == 1) context.resources.getString(R.string.month)
            else context.resources.getString(R.string.months)
            if (currentLocale == LocaleEnum.Ar && billingPeriod > 10) periodText =
                context.resources.getString(R.string.month)
            periodPrice = "$symbol $pricePerUnit/${context.resources.getString(R.string.month)}"
            periodText
        }

        BillingPeriodType.Year -> {
            val periodText: String
            if (billingPeriod == 1) {
                // A one-year plan is shown as 12 months with a monthly unit price
                periodText =
                    if (currentLocale == LocaleEnum.Ar) context.resources.getString(R.string.month)
                    else context.resources.getString(R.string.months)
                // Replaces the count so the heading reads 12 rather than 1.
                billingPeriod = 12
                periodPrice = "$symbol $pricePerUnit/${context.resources.getString(R.string.month)}"
            } else {
                periodText = context.resources.getString(R.string.years)
                if (currentLocale == LocaleEnum.Ar && billingPeriod > 10)
                    context.resources.getString(R.string.year)
                periodPrice = "$symbol $pricePerUnit/${context.resources.getString(R.string.year)}"
            }
            periodText
        }

    }

    return PackagePricePeriod(
        periodText = periodText,
        periodNum = billingPeriod,
        periodPrice = periodPrice
    )
}

/**
 * Selectable card for one package. A tap anywhere on the card plays a sound and calls onClick.
 * When selected, the container switches to primary colors and the side inset animates from 8.dp to
 * 0.dp. When isBestValue is set, a badge sits centred across the top edge.
 */
@Composable
fun PaymentCard(
    modifier: Modifier = Modifier,
    currentLocale: LocaleEnum,
    subBillingPeriod: Pair<Int, BillingPeriodType>,
    totalPrice: Double,
    symbol: String,
    pricePerUnit: Double,
    isBestValue: Boolean,
    discountValue: Double,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {

    val density = LocalDensity.current
    val colors = MaterialTheme.colorScheme
    // Badge size in pixels, written by the badge's onGloballyPositioned; it stays IntSize.Zero
    // until the badge is laid out, so the first frame has no top offset.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }



    // Selected cards animate their side padding to zero, so they look wider than unselected ones.
    val paddingValuesAnim by animateDpAsState(
        targetValue = if (selected) 0.dp else 8.dp, label = ""
    )

    // Matches the container chosen below: onPrimary on primary when selected, onSurface on surface
    // otherwise; the texts and the radio use it.
    val textCardColor = remember(selected) {
        when (selected) {
            true -> colors.onPrimary
            else -> colors.onSurface
        }
    }

    val context = LocalContext.current
    // Keyed only on totalPrice: the label is recomputed when the total changes. A new period,
    // symbol, unit price or locale with the same total keeps the earlier result.
    val packagePricePeriod by remember(totalPrice) {
        mutableStateOf(
            getPackagePricePeriod(
                context = context,
                subBillingPeriod = subBillingPeriod,
                symbol = symbol,
                pricePerUnit = pricePerUnit,
                currentLocale = currentLocale
            )
        )
    }

    // May be null; the click handler uses a safe call, so onClick still runs without a sound.
    val playSound = rememberAudioHelper()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {

        // The sound is started before the caller's onClick runs.
        Card(
            onClick = {
                playSound?.playAudioFromResources(R.raw.pop_forward)
                onClick()
            },
            // Half of the badge height keeps the "best value" badge overlapping the card's top edge
            modifier = Modifier.padding(
                top = if (isBestValue) with(density) { (size.height / 2).toDp() } else 0.dp,
                bottom = 0.dp,
                start = paddingValuesAnim,
                end = paddingValuesAnim,
            ),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = when (selected) {
                    true -> colors.primary
                    else -> colors.surface
                }
            ),
            elevation = cardOneElevation(0.dp)
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp, alignment = Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick = null leaves the radio as an indicator only; the whole card takes the
                // tap.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors().copy(
                        selectedColor = textCardColor,
                        unselectedColor = textCardColor
                    ),
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading such as "3 months"; a one-year plan reads "12 months".
                    Text(
                        text = "${packagePricePeriod.periodNum} ${packagePricePeriod.periodText}",
                        color = textCardColor,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // The per-unit line is hidden only for a one-month plan, where it would repeat
                    // the total. A one-year plan still shows it, because its type stays Year even
                    // though periodNum becomes 12.
                    if (subBillingPeriod.second != BillingPeriodType.Month ||
                        packagePricePeriod.periodNum != 1) {
                        Text(
                            text = packagePricePeriod.periodPrice,
                            color = textCardColor,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }

            }


            // Inside the Card's column, so it stacks under the row and holds the struck-through
            // old price and the total.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The old price appears only for a positive discount; for example, 20.0 at 50
                // shows 40.0 struck through in the error color.
                if (discountValue > 0) {
                    val priceBeforeDiscount = calculateThePriceBeforeTheDiscount(
                        totalPrice = totalPrice,
                        discountValue = discountValue
                    )
                    Text(
                        text = "$symbol ${priceBeforeDiscount}",
                        color = colors.error,
                        textDecoration = TextDecoration.LineThrough,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Text(
                    text = "$symbol$totalPrice",
                    color = textCardColor,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
        // Drawn after the Card in the same Box, so it lies over the card's top edge, centred by
        // the Box's TopCenter alignment.
        if (isBestValue)
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .background(colors.tertiary)
                    .padding(horizontal = 20.dp, vertical = 4.dp)
                    .onGloballyPositioned {
                        // Keeps the first measured size; later layout passes leave the state
                        // unchanged.
                        if (size == IntSize.Zero)
                            size = it.size
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.best_value_),
                    color = colors.onTertiary,
                    style = MaterialTheme.typography.titleMedium
                )
            }

    }
}


/**
 * Loading placeholder with the same shape, surface color and 8.dp side inset as an unselected
 * card, but with no badge offset and no click handling. The two colors drive the shimmer.
 */
@Composable
fun PaymentCardShimmer(
    modifier: Modifier = Modifier,
    surfaceContainerHigh: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    surfaceContainerHighest: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter

    ) {
        Card(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 0.dp
            ),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
        ) {
            PaymentCardShimmerContent(
                surfaceContainerHigh = surfaceContainerHigh,
                surfaceContainerHighest = surfaceContainerHighest
            )
        }

    }
}

@Preview
@Composable
fun PaymentCardPreview() {
    AlifBeeKidsTheme {


        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Selected best-value three-month plan; (4 / 3) is integer division, so the unit
                // price shown is 1.0. The second card is a one-month plan, so its per-unit line is
                // hidden.
                PaymentCard(
                    currentLocale = LocaleEnum.En,
                    subBillingPeriod = Pair(3, BillingPeriodType.Month),
                    totalPrice = 4.0,
                    symbol = "",
                    pricePerUnit = (4 / 3).toDouble(),
                    isBestValue = true,
                    discountValue = 0.0,
                    selected = true
                )
                PaymentCard(
                    currentLocale = LocaleEnum.En,
                    subBillingPeriod = Pair(1, BillingPeriodType.Month),
                    totalPrice = 2.0,
                    symbol = "",
                    pricePerUnit = (2 / 1).toDouble(),
                    isBestValue = false,
                    discountValue = 0.0,
                    selected = false
                )

            }
        }
    }
}
/**
 * Discount preview: 20.0 at 50% shows an old price of 40.0, and 4.0 at 50% shows 8.0.
 */
@Preview
@Composable
fun PaymentCardDiscountPreview() {
    AlifBeeKidsTheme {


        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PaymentCard(
                    currentLocale = LocaleEnum.En,
                    subBillingPeriod = Pair(3, BillingPeriodType.Month),
                    totalPrice = 20.00000,
                    symbol = "",
                    pricePerUnit = (4 / 3).toDouble(),
                    isBestValue = false,
                    discountValue = 50.0,
                    selected = true
                )
                PaymentCard(
                    currentLocale = LocaleEnum.En,
                    subBillingPeriod = Pair(1, BillingPeriodType.Month),
                    totalPrice = 4.0,
                    symbol = "",
                    pricePerUnit = (2 / 1).toDouble(),
                    isBestValue = false,
                    discountValue = 50.0,
                    selected = false
                )

            }
        }
    }

}

@Preview
@Composable
fun PaymentCardShimmerPreview() {
    AlifBeeKidsTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Two stacked placeholders, spaced by the column's 16.dp arrangement.
                PaymentCardShimmer()
                PaymentCardShimmer()
            }
        }
    }

}

// Inside of a package-card placeholder: a title bar and a price bar.
@Composable
private fun PaymentCardShimmerContent(
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Bars at half and four-fifths of the width; each shimmers between the two given colors.
        listOf(0.5f, 0.8f).forEach { widthFraction ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(widthFraction)
                    .height(20.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect(color = surfaceContainerHigh, effectColor = surfaceContainerHighest)
            )
        }
    }
}
