/*
 * Provides ClickDelay to activity-retained scopes and below. With no scope annotation, each
 * injection point gets a new instance.
 */
package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.utils.ClickDelay
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object ActivityModule {

    @Provides
    fun provideClickDelay(): ClickDelay {
        return ClickDelay()
    }

}
