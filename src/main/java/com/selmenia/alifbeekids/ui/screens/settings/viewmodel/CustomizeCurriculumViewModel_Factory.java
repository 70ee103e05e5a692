/*
 * Builds CustomizeCurriculumViewModel for Dagger from four providers: user repository, database
 * repository, data store and analytics. The factory returned by create keeps those providers. Each
 * get() resolves them and forwards the values to newInstance, which calls the
 * CustomizeCurriculumViewModel constructor. newInstance is also usable directly with resolved
 * dependencies.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomizeCurriculumViewModel_Factory implements Factory<CustomizeCurriculumViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CustomizeCurriculumViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public CustomizeCurriculumViewModel get() {
    // Providers are read in constructor order (user repo, database repo, data store, analytics),
    // and each call produces a new view model.
    return newInstance(userRepoProvider.get(), databaseRepoProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  // Only captures the providers; nothing is resolved until get() is called.
  public static CustomizeCurriculumViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CustomizeCurriculumViewModel_Factory(userRepoProvider, databaseRepoProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  // Keep this list aligned with the CustomizeCurriculumViewModel constructor; the two repository
  // types differ, so a swap is caught at compile time.
  public static CustomizeCurriculumViewModel newInstance(UserRepo userRepo,
      DatabaseRepo databaseRepo, DataStoreManager dataStoreManager,
      AnalyticsUtils analyticsUtils) {
    return new CustomizeCurriculumViewModel(userRepo, databaseRepo, dataStoreManager, analyticsUtils);
  }
}
