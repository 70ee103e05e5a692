/*
 * Builds GetStartUpDataUseCase from nine providers. Six supply other use cases in this package:
 * SetBatchDataUseCase, GetChildrenUseCase, GetPaymentStatusUseCase, GetUserMetaUseCase,
 * GetSyllabusUseCase and ClearUnAuthUseCase. The other three supply AnalyticsUtils, LanguageUtils
 * and DataStoreManager. get asks all nine providers, then newInstance calls the constructor. Each
 * factory in this package implements dagger.internal.Factory, which extends Provider, so those
 * factories can be passed here, and one get can then build the whole tree of use cases below it.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartUpDataUseCase_Factory implements Factory<GetStartUpDataUseCase> {
  private final Provider<SetBatchDataUseCase> setBatchDataUseCaseProvider;

  private final Provider<GetChildrenUseCase> getChildrenUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider;

  private final Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider;

  private final Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Stores the providers without calling them, so building this factory creates none of the nested
   * use cases.
   */
  public GetStartUpDataUseCase_Factory(Provider<SetBatchDataUseCase> setBatchDataUseCaseProvider,
      Provider<GetChildrenUseCase> getChildrenUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.setBatchDataUseCaseProvider = setBatchDataUseCaseProvider;
    this.getChildrenUseCaseProvider = getChildrenUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.getUserMetaUseCaseProvider = getUserMetaUseCaseProvider;
    this.getSyllabusUseCaseProvider = getSyllabusUseCaseProvider;
    this.clearUnAuthUseCaseProvider = clearUnAuthUseCaseProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetStartUpDataUseCase get() {
    // Worked example, assuming the six use case providers are the factories in this package and
    // nothing is scoped. This line makes 9 provider calls, and the six nested get calls make
    // 3+4+3+3+5+2 = 20 more, for 29 in all, 23 of them for leaf dependencies. DataStoreManager is
    // requested seven times, once here and once in each nested use case; whether that is one
    // object depends on how its provider is bound.
    return newInstance(setBatchDataUseCaseProvider.get(), getChildrenUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), getUserMetaUseCaseProvider.get(), getSyllabusUseCaseProvider.get(), clearUnAuthUseCaseProvider.get(), analyticsUtilsProvider.get(), languageUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  public static GetStartUpDataUseCase_Factory create(
      Provider<SetBatchDataUseCase> setBatchDataUseCaseProvider,
      Provider<GetChildrenUseCase> getChildrenUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetStartUpDataUseCase_Factory(setBatchDataUseCaseProvider, getChildrenUseCaseProvider, getPaymentStatusUseCaseProvider, getUserMetaUseCaseProvider, getSyllabusUseCaseProvider, clearUnAuthUseCaseProvider, analyticsUtilsProvider, languageUtilsProvider, dataStoreManagerProvider);
  }

  /**
   * Takes use cases that are already built; it calls none of their factories.
   */
  public static GetStartUpDataUseCase newInstance(SetBatchDataUseCase setBatchDataUseCase,
      GetChildrenUseCase getChildrenUseCase, GetPaymentStatusUseCase getPaymentStatusUseCase,
      GetUserMetaUseCase getUserMetaUseCase, GetSyllabusUseCase getSyllabusUseCase,
      ClearUnAuthUseCase clearUnAuthUseCase, AnalyticsUtils analyticsUtils,
      LanguageUtils languageUtils, DataStoreManager dataStoreManager) {
    return new GetStartUpDataUseCase(setBatchDataUseCase, getChildrenUseCase, getPaymentStatusUseCase, getUserMetaUseCase, getSyllabusUseCase, clearUnAuthUseCase, analyticsUtils, languageUtils, dataStoreManager);
  }
}
