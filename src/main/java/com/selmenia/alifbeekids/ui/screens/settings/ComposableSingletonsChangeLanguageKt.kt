/*
 * Holds one stored composable lambda that draws ChangeLanguage with no arguments.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsChangeLanguageKt {
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      ChangeLanguage()
    }
}
