/*
 * Holds one shared composable lambda that shows MusicSettingsScreenContent with zero padding and a
 * remembered nullable Boolean state that starts at null.
 */
package com.selmenia.alifbeekids.ui.screens.settings.musicSelect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Suppress("ktlint", "detekt")
object ComposableSingletonsMusicSettingsScreen {

    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        val bMonitoring = remember { mutableStateOf<Boolean?>(null) }
        MusicSettingsScreenContent(
            values = PaddingValues(0.dp, 0.dp),
            withMusic = bMonitoring.component1(),
            onTypeSelected = bMonitoring.component2(),
            onSelectedAnimEnd = {},
        )
    }
}
