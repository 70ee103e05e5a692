/*
 * Builds DataStoreManager instances for Dagger. Each get call pulls a preferences DataStore and a
 * FileStoreManager from two providers and passes them to the constructor. No instance is cached
 * here, so every get builds a new manager unless the graph wraps this factory in a scoping
 * provider.
 */
package com.selmenia.alifbeekids.datastore;

import androidx.datastore.core.DataStore;

import com.selmenia.alifbeekids.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
  private final Provider<DataStore<UserPreferences>> userPreferencesProvider;

  private final Provider<FileStoreManager> fileStoreManagerProvider;

  public DataStoreManager_Factory(Provider<DataStore<UserPreferences>> userPreferencesProvider,
      Provider<FileStoreManager> fileStoreManagerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.fileStoreManagerProvider = fileStoreManagerProvider;
  }

  @Override
  public DataStoreManager get() {
    // Providers are resolved in constructor argument order: preferences first, then the file
    // store.
    return newInstance(userPreferencesProvider.get(), fileStoreManagerProvider.get());
  }

  public static DataStoreManager_Factory create(
      Provider<DataStore<UserPreferences>> userPreferencesProvider,
      Provider<FileStoreManager> fileStoreManagerProvider) {
    return new DataStoreManager_Factory(userPreferencesProvider, fileStoreManagerProvider);
  }

  public static DataStoreManager newInstance(DataStore<UserPreferences> userPreferences,
      FileStoreManager fileStoreManager) {
    return new DataStoreManager(userPreferences, fileStoreManager);
  }
}
