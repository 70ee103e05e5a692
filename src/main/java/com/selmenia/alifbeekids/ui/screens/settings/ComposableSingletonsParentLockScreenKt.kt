/*
 * Keeps two composable lambdas that render ParentLockContent for a ParentLock made from three
 * fixed strings. The choice, submit and back handlers are empty, so no interaction changes
 * anything.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.ui.common.ParentLock

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsParentLockScreenKt {
  /**
   * The ParentLock is rebuilt on each run of this lambda from the same three literals.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      val lock: ParentLock =
        ParentLock(
          imgQuestion = "expetendis",
          question1 = "legimus",
          question2 = "fermentum",
        )

      ParentLockContent(
        lock = lock,
        onChoiceChange = {
        },
        onSubmitClick = {
        },
        onBackClick = {
        },
      )
    }

  /**
   * Same body as lambda_1, with an identical lock and the same no-op handlers, so both draw the
   * same content.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit =
    {
      val lock: ParentLock =
        ParentLock(
          imgQuestion = "expetendis",
          question1 = "legimus",
          question2 = "fermentum",
        )

      ParentLockContent(
        lock = lock,
        onChoiceChange = {
        },
        onSubmitClick = {
        },
        onBackClick = {
        },
      )
    }
}
