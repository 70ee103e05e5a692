/*
 * Supplies one CoroutineScope for the whole process, running on the Default dispatcher, for work
 * that must outlive any single screen.
 */
package com.selmenia.alifbeekids.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(
        @Dispatcher(AppDispatcher.Default) dispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // The SupervisorJob keeps the scope alive when one child fails, so its siblings and later
        // launches are not cancelled.
        return CoroutineScope(SupervisorJob() + dispatcher)
    }

}
