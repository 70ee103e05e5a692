/*
 * Builds SplashViewModel instances for Dagger from five dependencies held as providers:
 * AnalyticsUtils, UserRepo, GetStartUpDataUseCase, ClearUnAuthUseCase and DataStoreManager. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. get() then resolves all five and forwards them to newInstance, which calls the
 * SplashViewModel constructor in the same parameter order.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.usecase.ClearUnAuthUseCase;
import com.selmenia.alifbeekids.usecase.GetStartUpDataUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider;

  private final Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SplashViewModel_Factory(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.userRepoProvider = userRepoProvider;
    this.getStartUpDataUseCaseProvider = getStartUpDataUseCaseProvider;
    this.clearUnAuthUseCaseProvider = clearUnAuthUseCaseProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved left to right in constructor-parameter order. Any provider that
    // throws stops construction before a SplashViewModel exists.
    return newInstance(analyticsUtilsProvider.get(), userRepoProvider.get(), getStartUpDataUseCaseProvider.get(), clearUnAuthUseCaseProvider.get(), dataStoreManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; its argument order matches it exactly.
   */
  public static SplashViewModel_Factory create(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SplashViewModel_Factory(analyticsUtilsProvider, userRepoProvider, getStartUpDataUseCaseProvider, clearUnAuthUseCaseProvider, dataStoreManagerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a SplashViewModel without providers.
   * The argument order must match SplashViewModel's constructor.
   */
  public static SplashViewModel newInstance(AnalyticsUtils analyticsUtils, UserRepo userRepo,
      GetStartUpDataUseCase getStartUpDataUseCase, ClearUnAuthUseCase clearUnAuthUseCase,
      DataStoreManager dataStoreManager) {
    return new SplashViewModel(analyticsUtils, userRepo, getStartUpDataUseCase, clearUnAuthUseCase, dataStoreManager);
  }
}
