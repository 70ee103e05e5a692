/*
 * Adds one lazy-list item holding the paywall body. Until packages arrive it shows a loading
 * placeholder; after that it shows the package features, an optional offer timer, selectable
 * package cards, the subscribe button, the restore, terms and privacy links, and a closing note.
 * All data comes in as parameters. A card click only reports its index through onPackageClicked,
 * and the highlight moves only when the caller passes a new selectedPackageIndex back in. The
 * background reads color.value, so it follows any animation the caller runs on that Animatable.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.payment.PackagesDesc
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.utils.payment.FinalPackage

/**
 * This is an extension on LazyListScope, so it must be called from a lazy list's content lambda,
 * where it adds exactly one item.
 */
internal fun LazyListScope.paymentLazyItemContent(
    color: Animatable<Color, AnimationVector4D>,
    minH: Float,
    headerHeight: MutableState<Dp>,
    packages: List<FinalPackage>?,
    packagesDesc: PackagesDesc?,
    offerTime: PaymentOfferTime,
    selectedPackageIndex: Int,
    currentLocale: LocaleEnum,
    onPackageClicked: (Int) -> Unit,
    onSubscribeClicked: () -> Unit,
    onRestorePurClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
) {
    item {
        // The minimum height is minH minus the header's current height, taking minH as a dp count.
        // For example, minH 800 with a 200.dp header gives 600.dp. Reading headerHeight and color
        // here makes this item recompose when either of them changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color.value, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(16.dp)
                .heightIn(min = (minH - headerHeight.value.value).dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Packages not loaded yet: show the loading placeholder (previews always show the content)
            val isInPreview = LocalInspectionMode.current
            // isNullOrEmpty treats a null list and an empty list the same way. In a preview the
            // code falls through even with null packages, and the packages?. loop below then draws
            // no cards.
            if (packages.isNullOrEmpty() && !isInPreview) {
                PaymentLoadingLayout()
                // Returning from the item lambda skips everything below. While loading there are
                // no features, cards or subscribe button, only the placeholder.
                return@item
            }


            // The first feature gets its own FirstPaymentFeature layout. If packagesDesc or its
            // feature list is null, no feature rows appear at all.
            packagesDesc?.packageFeatures?.firstOrNull()?.let {
                FirstPaymentFeature(description = it)
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Index 0 is skipped because it is already drawn above. For example, three
                // features give FirstPaymentFeature for [0] and PaymentFeature for [1] and [2].
                packagesDesc?.packageFeatures?.forEachIndexed { i, it ->
                    if (i != 0) {
                        PaymentFeature(description = it)
                    }
                }
            }

            // The offer block animates in and out whenever offerTime.hasOfferTime changes between
            // recompositions.
            AnimatedVisibility(
                visible = offerTime.hasOfferTime,
                content = {
                    PaymentOfferTimeContent(paymentOfferTime = offerTime)
                }
            )


            Column(
                modifier = Modifier
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The list position is both the selection key and the value passed back on click.
                // A selectedPackageIndex outside 0 until packages.size, such as -1, highlights no
                // card.
                packages?.forEachIndexed { index, pack ->
                    PaymentCard(
                        modifier = Modifier.fillMaxWidth(),
                        currentLocale = currentLocale,
                        subBillingPeriod = pack.packageBody.subBillingPeriod,
                        totalPrice = pack.packageBody.totalPrice,
                        symbol = pack.packageBody.symbol,
                        pricePerUnit = pack.packageBody.pricePerUnit,
                        isBestValue = pack.packageBody.mostPopular,
                        discountValue = pack.packageBody.description.discountValue,
                        selected = selectedPackageIndex == index,
                        onClick = {
                            onPackageClicked(index)
                        }
                    )
                }
            }

            //Subscribe Button
            Column(
                modifier = Modifier
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onSubscribeClicked carries no argument, so the caller has to use its own
                // selectedPackageIndex to know which package to buy.
                PressableButton(
                    color = PressableButtonColor.Yellow,
                    text = stringResource(R.string.subscribe_now),
                    onClick = onSubscribeClicked
                )

                // The fixed 48.dp box keeps the restore link's row height steady. The single-line
                // limit with ellipsis stops a long translation from wrapping.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Modifier order matters here. Clip comes first, so the clickable area has
                    // rounded corners. Padding comes after clickableSound, so the padded margin
                    // around the text also responds to taps.
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickableSound(onClick = onRestorePurClicked)
                            .padding(8.dp),
                        text = stringResource(R.string.restore_purchase),
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The fixed row height gives the divider's fillMaxHeight a bounded height to fill.
                // Without it the divider would have no defined size.
                Row(
                    modifier = Modifier
                        .height(48.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This link is styled like the restore link but has no maxLines limit, so a
                    // long label can wrap inside the 48.dp row.
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickableSound(onClick = onTermsClicked)
                            .padding(8.dp),
                        text = stringResource(R.string.terms_of_service),
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )

                    // This is a 1.dp vertical separator. Because the padding is applied before the
                    // background, the drawn line stops 3.dp short of the row's top and bottom
                    // edges.
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .padding(vertical = 3.dp)
                            .background(MaterialTheme.colorScheme.onSurface),
                    )

                    // The privacy link mirrors the terms link: the same rounded click area,
                    // padding and style, with its own callback.
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickableSound(onClick = onPrivacyClicked)
                            .padding(8.dp),
                        text = stringResource(R.string.privacy_policy),
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                // The final note is centered and uses the smaller titleSmall style, and it sits
                // under the links inside the same spaced column.
                Text(
                    text = stringResource(R.string.payment_privacy),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
