/*
 * Holds one composable lambda that renders MoreByAlifBeeScreen from a hand-built state with one
 * sample app and no-op callbacks.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.domain.general.OurAppBody
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeContract

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsMoreByAlifBeeScreenKt {
  /**
   * The arguments are positional: a State holding a one-item OurAppBody list, false and null, then
   * null, an empty lambda, empty padding and a second empty lambda.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      MoreByAlifBeeScreen(
        MoreByAlifBeeContract.State(
          listOf(
            OurAppBody(
              "aptent",
              "AlifBee",
              "Learn Arabic",
              "",
            ),
          ),
          false,
          null,
        ),
        null,
        {
        },
        PaddingValues(),
        {
        },
      )
    }
}
