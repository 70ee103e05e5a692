/*
 * Creates IntroViewModel objects by resolving six dependencies from their providers and passing
 * them to the constructor in one fixed order: analytics, language, auth repository, data store
 * manager, batch utility, startup data use case. Each get resolves all six again and builds a
 * fresh view model, so this factory shares no instance between calls. The static create and
 * newInstance methods mirror the constructor and get for callers that hold providers or ready
 * values.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.usecase.GetStartUpDataUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<BatchUtil> batchUtilProvider;

  private final Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider;

  public IntroViewModel_Factory(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<BatchUtil> batchUtilProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.authRepoProvider = authRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.batchUtilProvider = batchUtilProvider;
    this.getStartUpDataUseCaseProvider = getStartUpDataUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // Argument order must match IntroViewModel's constructor. Swapping two providers of different
    // types would not compile, but adding a dependency means changing the fields, constructor,
    // create, get and newInstance together.
    return newInstance(analyticsUtilsProvider.get(), languageUtilsProvider.get(), authRepoProvider.get(), dataStoreManagerProvider.get(), batchUtilProvider.get(), getStartUpDataUseCaseProvider.get());
  }

  public static IntroViewModel_Factory create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<AuthRepo> authRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<BatchUtil> batchUtilProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider) {
    return new IntroViewModel_Factory(analyticsUtilsProvider, languageUtilsProvider, authRepoProvider, dataStoreManagerProvider, batchUtilProvider, getStartUpDataUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing providers.
   */
  public static IntroViewModel newInstance(AnalyticsUtils analyticsUtils,
      LanguageUtils languageUtils, AuthRepo authRepo, DataStoreManager dataStoreManager,
      BatchUtil batchUtil, GetStartUpDataUseCase getStartUpDataUseCase) {
    return new IntroViewModel(analyticsUtils, languageUtils, authRepo, dataStoreManager, batchUtil, getStartUpDataUseCase);
  }
}
