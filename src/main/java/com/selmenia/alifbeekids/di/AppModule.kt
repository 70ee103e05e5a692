/*
 * Builds the app-wide singletons that need constructor arguments, such as the Android application
 * context, a base URL or another binding, so that each one is created once and shared for the life
 * of the process.
 */
package com.selmenia.alifbeekids.di

import android.content.Context
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import com.selmenia.alifbeekids.datamodule.room.DatabaseBuilder
import com.selmenia.alifbeekids.ui.common.NavControllerState
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideNavControllerState(): NavControllerState {
        return NavControllerState()
    }

    /**
     * The system property "alifbee.baseUrl" points the app at another server (e.g. a local one);
     * the placeholder stays the default.
     */
    @Provides
    @Singleton
    fun provideRetrofitService(): RetrofitClient {
        // The fallback URL keeps its trailing slash, because Retrofit resolves relative paths
        // against a base URL that ends in one.
        return RetrofitClient(System.getProperty("alifbee.baseUrl") ?: "https://api.kids-app.example/")
    }

    @Provides
    @Singleton
    fun provideDatabaseBuilder(@ApplicationContext context: Context): DatabaseBuilder {
        // Given the application context, not an activity, so the singleton holds no reference to a
        // screen that may be destroyed.
        return DatabaseBuilder(context)
    }

    @Provides
    @Singleton
    fun provideOneSignalProps(@ApplicationContext context: Context): OneSignalProperties {
        return OneSignalProperties(context)
    }

    @Provides
    @Singleton
    fun provideBatchUtil(@ApplicationContext context: Context, languageUtils: LanguageUtils): BatchUtil {
        return BatchUtil(context, languageUtils)
    }
}
