package com.selmenia.alifbeekids.ui.screens.settings.musicSelect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.component1
import androidx.compose.runtime.component2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Suppress("ktlint", "detekt")
object ComposableSingletonsMusicSettingsScreen {

    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        val bMonitoring = remember { mutableStateOf<Boolean?>(null) }
        MusicSettingsScreenContent(
            paddingValues = PaddingValues(0.dp, 0.dp),
            isMusicOn = bMonitoring.component1(),
            onChangeMusicOn = bMonitoring.component2(),
            onDoneMusicSettings = {},
        )
    }
}
