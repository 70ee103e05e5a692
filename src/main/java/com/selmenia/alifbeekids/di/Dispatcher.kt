/*
 * Qualifier that picks a CoroutineDispatcher binding by its AppDispatcher key.
 */
package com.selmenia.alifbeekids.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val appDispatcher: AppDispatcher)
