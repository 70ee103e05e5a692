/*
 * Keeps two stored composable lambdas that render ChangePasswordScreenContent with empty padding,
 * one for the OldPass type and one for the NewPass type.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePassScreen
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePassTypeScreen

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsChangePasswordScreenKt {
  /**
   * Builds ChangePassScreen from 0, 2 and OldPass.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      ChangePasswordScreenContent(
        ChangePassScreen(0, 2, ChangePassTypeScreen.OldPass),
        contentPadding = PaddingValues(),
      )
    }

  /**
   * Only the first number and the type differ from lambda_1: this one uses 1 and NewPass.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit =
    {
      ChangePasswordScreenContent(
        ChangePassScreen(1, 2, ChangePassTypeScreen.NewPass),
        contentPadding = PaddingValues(),
      )
    }
}
