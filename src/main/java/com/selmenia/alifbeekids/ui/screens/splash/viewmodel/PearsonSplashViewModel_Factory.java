/*
 * Builds PearsonSplashViewModel instances for Dagger. get() takes an AnalyticsUtils and a
 * DataStoreManager from the stored providers and passes them to the constructor through
 * newInstance. create() wraps a pair of providers into a factory. newInstance lets code that
 * already holds both dependencies build the view model directly.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PearsonSplashViewModel_Factory implements Factory<PearsonSplashViewModel> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public PearsonSplashViewModel_Factory(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public PearsonSplashViewModel get() {
    // Each call asks both providers again, analytics first, so whether view models share these
    // dependencies depends on how those providers are scoped.
    return newInstance(analyticsUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  public static PearsonSplashViewModel_Factory create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new PearsonSplashViewModel_Factory(analyticsUtilsProvider, dataStoreManagerProvider);
  }

  public static PearsonSplashViewModel newInstance(AnalyticsUtils analyticsUtils,
      DataStoreManager dataStoreManager) {
    return new PearsonSplashViewModel(analyticsUtils, dataStoreManager);
  }
}
