/*
 * Qualifier that marks the process-wide CoroutineScope, so it is kept apart from any other
 * injected scope.
 */
package com.selmenia.alifbeekids.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
