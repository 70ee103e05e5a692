/*
 * Creates ReportViewModel objects for Dagger from user-repository, data-store and analytics
 * providers. create stores the three providers in a new factory. get() resolves each one and
 * forwards the values to newInstance, which runs the ReportViewModel constructor. Code that
 * already has resolved values can call newInstance directly.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel;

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
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ReportViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public ReportViewModel get() {
    // Providers are resolved in constructor order (user repo, data store, then analytics), and a
    // fresh view model comes back on every call.
    return newInstance(userRepoProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new ReportViewModel_Factory(userRepoProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  // Keep this parameter list in step with the ReportViewModel constructor; any change there must
  // be mirrored here and in get().
  public static ReportViewModel newInstance(UserRepo userRepo, DataStoreManager dataStoreManager,
      AnalyticsUtils analyticsUtils) {
    return new ReportViewModel(userRepo, dataStoreManager, analyticsUtils);
  }
}
