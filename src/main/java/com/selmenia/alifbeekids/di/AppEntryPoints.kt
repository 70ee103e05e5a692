package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Exposes singletons to code that Hilt cannot inject directly (the older View version's MyApp
 * companion reaches AudioHelper and AnalyticsUtils through it).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoints {

    val languageUtils: LanguageUtils

    val audioHelper: AudioHelper

    val analyticsUtils: AnalyticsUtils
}
