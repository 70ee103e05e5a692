/*
 * Builds ManageDownloadViewModel instances from three stored providers. get resolves each provider
 * on every call and hands the values to newInstance, which calls the constructor. Each get
 * therefore yields a new ViewModel, and the factory itself holds no other state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ManageDownloadViewModel_Factory implements Factory<ManageDownloadViewModel> {
  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ManageDownloadViewModel_Factory(Provider<DatabaseRepo> databaseRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.databaseRepoProvider = databaseRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public ManageDownloadViewModel get() {
    // The values are fetched in the constructor's parameter order. Because the three types differ,
    // a wrong order would not compile.
    return newInstance(databaseRepoProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static ManageDownloadViewModel_Factory create(
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    // Same effect as calling the constructor with these providers.
    return new ManageDownloadViewModel_Factory(databaseRepoProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  /**
   * Direct construction from values already at hand, with no providers involved.
   */
  public static ManageDownloadViewModel newInstance(DatabaseRepo databaseRepo,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils) {
    return new ManageDownloadViewModel(databaseRepo, dataStoreManager, analyticsUtils);
  }
}
