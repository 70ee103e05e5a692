/*
 * Constructs ChangePasswordViewModel for Dagger from auth-repository, data-store and analytics
 * providers. create wraps the three providers in a factory. Each get() resolves them and hands the
 * results to newInstance, which calls the ChangePasswordViewModel constructor. Code holding
 * resolved values can use newInstance without a factory.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo;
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
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ChangePasswordViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.authRepoProvider = authRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Resolution follows constructor order (auth repo, data store, then analytics), and every call
    // creates a separate view model.
    return newInstance(authRepoProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new ChangePasswordViewModel_Factory(authRepoProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  // Must list the same parameters, in the same order, as the ChangePasswordViewModel constructor.
  public static ChangePasswordViewModel newInstance(AuthRepo authRepo,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils) {
    return new ChangePasswordViewModel(authRepo, dataStoreManager, analyticsUtils);
  }
}
