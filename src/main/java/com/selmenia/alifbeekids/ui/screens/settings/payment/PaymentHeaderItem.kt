/*
 * Renders the payment header as a full-width lazy list item in left-to-right layout and records
 * its measured height, in Dp, in the shared state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun LazyItemScope.PaymentHeaderItem(
    density: Density,
    headerHeight: MutableState<Dp>,
) {
    // The header lays out left-to-right even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        val mod = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // The header height is measured only once
                if (headerHeight.value == Dp.Unspecified) {
                    // Converts pixels with the given density, so 300 px at density 2 gives 150 dp.
                    headerHeight.value = with(density) { it.size.height.toDp() }
                }
            }
        PaymentHeader(mod)
    }
}
