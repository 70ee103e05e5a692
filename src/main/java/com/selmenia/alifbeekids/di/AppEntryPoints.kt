package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Exposes the singleton LanguageUtils to code that Hilt cannot inject directly.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoints {

    val languageUtils: LanguageUtils
}
