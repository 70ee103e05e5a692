/*
 * Builds GetChildrenUseCase from four providers: the user repository, the children helper,
 * analytics and the data store manager. The constructor and create only store the providers. get
 * asks each one in that order and hands the values to newInstance, which calls the use case
 * constructor. Two get calls therefore give two separate use cases; whether those share dependency
 * objects depends on what the providers return.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChildrenUseCase_Factory implements Factory<GetChildrenUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ChildrenHelper> childrenHelperProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public GetChildrenUseCase_Factory(Provider<UserRepo> userRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.childrenHelperProvider = childrenHelperProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetChildrenUseCase get() {
    // Each provider is asked exactly once per get call, in field order; an exception from one
    // leaves the rest unasked and builds nothing.
    return newInstance(userRepoProvider.get(), childrenHelperProvider.get(), analyticsUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  public static GetChildrenUseCase_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetChildrenUseCase_Factory(userRepoProvider, childrenHelperProvider, analyticsUtilsProvider, dataStoreManagerProvider);
  }

  public static GetChildrenUseCase newInstance(UserRepo userRepo, ChildrenHelper childrenHelper,
      AnalyticsUtils analyticsUtils, DataStoreManager dataStoreManager) {
    return new GetChildrenUseCase(userRepo, childrenHelper, analyticsUtils, dataStoreManager);
  }
}
