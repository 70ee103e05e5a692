/*
 * Creates the one DataStore<UserPreferences> for the app. It reads and writes the proto file
 * through UserPreferencesSerializer, runs on the application scope moved to the IO dispatcher, and
 * copies old shared preferences in before the first read.
 */
package com.selmenia.alifbeekids.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datastore.DataStoreMigrations
import com.selmenia.alifbeekids.datastore.UserPreferencesSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@InstallIn(SingletonComponent::class)
@Module
object DataStoreModule {

    /**
     * Keep this name fixed, because renaming it would leave the saved preferences behind in the
     * old file.
     */
    private const val FILE_NAME = "user_prefs.pb"

    @Suppress("EXPERIMENTAL_API_USAGE")
    @Provides
    @Singleton
    internal fun providesUserPreferencesDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(AppDispatcher.IO) ioDispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope,
        userPreferencesSerializer: UserPreferencesSerializer,
    ): DataStore<UserPreferences> =
        DataStoreFactory.create(
            serializer = userPreferencesSerializer,
            scope = CoroutineScope(scope.coroutineContext + ioDispatcher),
            produceFile = { context.dataStoreFile(FILE_NAME) },
            migrations = listOf(
                DataStoreMigrations.migrateSharedPrefToDataStore(context)
            )
        )
}
