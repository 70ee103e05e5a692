/*
 * Builds GetPaymentStatusUseCase from providers of a payment repository, analytics utilities and
 * the data store manager. The providers are stored at construction and read only when get runs, so
 * a dependency is not resolved until a use case is requested. get passes the three values to
 * newInstance, which calls the constructor, so each get yields a new use case.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentStatusUseCase_Factory implements Factory<GetPaymentStatusUseCase> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public GetPaymentStatusUseCase_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetPaymentStatusUseCase get() {
    return newInstance(paymentRepoProvider.get(), analyticsUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  public static GetPaymentStatusUseCase_Factory create(
      Provider<PaymentRepo> paymentRepoProvider, Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetPaymentStatusUseCase_Factory(paymentRepoProvider, analyticsUtilsProvider, dataStoreManagerProvider);
  }

  public static GetPaymentStatusUseCase newInstance(PaymentRepo paymentRepo,
      AnalyticsUtils analyticsUtils, DataStoreManager dataStoreManager) {
    // Can also be called directly with ready instances, which skips the providers altogether.
    return new GetPaymentStatusUseCase(paymentRepo, analyticsUtils, dataStoreManager);
  }
}
