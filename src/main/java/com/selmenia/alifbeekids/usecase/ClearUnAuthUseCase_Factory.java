/*
 * Builds ClearUnAuthUseCase from a DataStoreManager provider and an AnalyticsUtils provider. get
 * resolves both providers on each call and passes them to newInstance, which runs the constructor,
 * so every get returns a new use case. create and the public constructor both just store the two
 * providers.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearUnAuthUseCase_Factory implements Factory<ClearUnAuthUseCase> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ClearUnAuthUseCase_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public ClearUnAuthUseCase get() {
    // The data store provider is asked before the analytics one; if the first throws, the second
    // is never called.
    return newInstance(dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static ClearUnAuthUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new ClearUnAuthUseCase_Factory(dataStoreManagerProvider, analyticsUtilsProvider);
  }

  public static ClearUnAuthUseCase newInstance(DataStoreManager dataStoreManager,
      AnalyticsUtils analyticsUtils) {
    return new ClearUnAuthUseCase(dataStoreManager, analyticsUtils);
  }
}
