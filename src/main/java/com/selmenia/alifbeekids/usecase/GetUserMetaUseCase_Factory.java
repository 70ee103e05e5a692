/*
 * Builds GetUserMetaUseCase from providers of the user repository, analytics utilities and the
 * data store manager. The constructor and create store the providers unread. get asks each one
 * once, in that order, and passes the values to newInstance, which calls the use case constructor.
 * Each get therefore yields a new use case, and newInstance can be called directly when the three
 * dependencies are already at hand.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserMetaUseCase_Factory implements Factory<GetUserMetaUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public GetUserMetaUseCase_Factory(Provider<UserRepo> userRepoProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetUserMetaUseCase get() {
    // An exception from any provider stops get before the use case exists, and the providers after
    // it are not asked.
    return newInstance(userRepoProvider.get(), analyticsUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  public static GetUserMetaUseCase_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetUserMetaUseCase_Factory(userRepoProvider, analyticsUtilsProvider, dataStoreManagerProvider);
  }

  public static GetUserMetaUseCase newInstance(UserRepo userRepo, AnalyticsUtils analyticsUtils,
      DataStoreManager dataStoreManager) {
    return new GetUserMetaUseCase(userRepo, analyticsUtils, dataStoreManager);
  }
}
