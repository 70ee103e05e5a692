/*
 * Holds one composable lambda that shows PearsonDialog with an empty onDismissRequest, so a
 * dismiss request runs no code.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsPearsonDialogKt {
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      PearsonDialog(
        onDismissRequest = {
        },
      )
    }
}
