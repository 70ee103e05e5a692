/*
 * Produces AddChildViewModel instances for Dagger from four providers: user repository, children
 * helper, data store and analytics. The factory made by create keeps those providers. Every get()
 * resolves all four and passes them to newInstance, which calls the AddChildViewModel constructor.
 * newInstance also serves callers that already hold the dependencies.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddChildViewModel_Factory implements Factory<AddChildViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ChildrenHelper> childrenHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public AddChildViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.childrenHelperProvider = childrenHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public AddChildViewModel get() {
    // Each provider is asked once per call, in the constructor's parameter order, so every call
    // yields a new view model.
    return newInstance(userRepoProvider.get(), childrenHelperProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  // Only wraps the providers; resolution waits until get().
  public static AddChildViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new AddChildViewModel_Factory(userRepoProvider, childrenHelperProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  // Parameter order mirrors the AddChildViewModel constructor, so adding or reordering a
  // constructor argument needs the same change here and in get().
  public static AddChildViewModel newInstance(UserRepo userRepo, ChildrenHelper childrenHelper,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils) {
    return new AddChildViewModel(userRepo, childrenHelper, dataStoreManager, analyticsUtils);
  }
}
