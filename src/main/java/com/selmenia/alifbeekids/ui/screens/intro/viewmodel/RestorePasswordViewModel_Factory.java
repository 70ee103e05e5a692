/*
 * Produces RestorePasswordViewModel objects from an AuthRepo and an AnalyticsUtils, each resolved
 * from its provider on every get and passed to the constructor with the repository first. No view
 * model is kept, so each get yields a new one.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePasswordViewModel_Factory implements Factory<RestorePasswordViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public RestorePasswordViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.authRepoProvider = authRepoProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    return newInstance(authRepoProvider.get(), analyticsUtilsProvider.get());
  }

  /**
   * Wraps existing providers in a new factory; unlike the input-free factories, it holds those
   * providers and so cannot share one instance.
   */
  public static RestorePasswordViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new RestorePasswordViewModel_Factory(authRepoProvider, analyticsUtilsProvider);
  }

  public static RestorePasswordViewModel newInstance(AuthRepo authRepo,
      AnalyticsUtils analyticsUtils) {
    return new RestorePasswordViewModel(authRepo, analyticsUtils);
  }
}
