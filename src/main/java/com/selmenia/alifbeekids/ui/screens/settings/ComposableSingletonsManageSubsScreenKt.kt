/*
 * Stores one composable lambda that draws ManageSubsContent with zero padding and fixed sample
 * text for the next fee date, the membership count and the time unit.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsManageSubsScreenKt {
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      ManageSubsContent(
        contentPadding = PaddingValues(),
        nextMembershipFee = "December 14, 2022",
        membershipNo = "12",
        membershipTimeUnit = "months",
      )
    }
}
