/*
 * Stores two composable lambdas, each drawing PodcastScreenContent with an empty page URL and zero
 * padding.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsPodcastScreenKt {
  @JvmField
  val lambda_1: @Composable () -> Unit =
    {
      PodcastScreenContent(pageUrl = "", contentPadding = PaddingValues())
    }

  /**
   * Identical to lambda_1, so both give the same output.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit =
    {
      PodcastScreenContent(pageUrl = "", contentPadding = PaddingValues())
    }
}
