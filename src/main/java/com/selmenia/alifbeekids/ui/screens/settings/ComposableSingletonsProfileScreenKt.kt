/*
 * Keeps two composable lambdas that render ProfileScreenContent with the same sample fee text and
 * email and no padding. They differ in the lock flag and in whether a sign-in type is passed.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.SignInType

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsProfileScreenKt {
  /**
   * Turns canLockApp off and passes SignInType.Facebook explicitly.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      ProfileScreenContent(
        contentPadding = PaddingValues(),
        nextMembershipFee = "December 14, 2022",
        canLockApp = false,
        signInType = SignInType.Facebook,
        email = "parent@example.com",
      )
    }

  /**
   * Turns canLockApp on and leaves out signInType, so the parameter's default value applies.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit =
    {
      ProfileScreenContent(
        contentPadding = PaddingValues(),
        nextMembershipFee = "December 14, 2022",
        canLockApp = true,
        email = "parent@example.com",
      )
    }
}
