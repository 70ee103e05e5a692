/*
 * Gives activity-scoped code outside Hilt injection a way to reach the audio helper and the click
 * delay.
 */
package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.utils.ClickDelay
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityEntryPoints {

    val audioHelper: AudioHelper

    val clickDelay: ClickDelay
}
