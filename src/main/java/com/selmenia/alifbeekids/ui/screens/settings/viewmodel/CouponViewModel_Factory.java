/*
 * Assembles CouponViewModel for Dagger from six providers: payment repository, data store, three
 * use cases for user meta, syllabus and payment status, and analytics. create stores the providers
 * in a new factory. Each get() resolves all six and passes them to newInstance, which invokes the
 * CouponViewModel constructor. newInstance can be called on its own when the dependencies are
 * already at hand.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.usecase.GetPaymentStatusUseCase;
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase;
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  // One provider field per constructor argument of CouponViewModel; the field order matches the
  // argument order used in get().
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider;

  private final Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public CouponViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.getUserMetaUseCaseProvider = getUserMetaUseCaseProvider;
    this.getSyllabusUseCaseProvider = getSyllabusUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public CouponViewModel get() {
    // All six providers are resolved on every call, in constructor order: payment repo, data
    // store, user meta, syllabus, payment status, analytics. The result is always a new view
    // model.
    return newInstance(paymentRepoProvider.get(), dataStoreManagerProvider.get(), getUserMetaUseCaseProvider.get(), getSyllabusUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), analyticsUtilsProvider.get());
  }

  // Stores the six providers without resolving any of them; their order must match the constructor
  // above.
  public static CouponViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new CouponViewModel_Factory(paymentRepoProvider, dataStoreManagerProvider, getUserMetaUseCaseProvider, getSyllabusUseCaseProvider, getPaymentStatusUseCaseProvider, analyticsUtilsProvider);
  }

  // The four middle parameters have distinct types, so a wrong order fails to compile rather than
  // swapping values silently; this list must still track the CouponViewModel constructor.
  public static CouponViewModel newInstance(PaymentRepo paymentRepo,
      DataStoreManager dataStoreManager, GetUserMetaUseCase getUserMetaUseCase,
      GetSyllabusUseCase getSyllabusUseCase, GetPaymentStatusUseCase getPaymentStatusUseCase,
      AnalyticsUtils analyticsUtils) {
    return new CouponViewModel(paymentRepo, dataStoreManager, getUserMetaUseCase, getSyllabusUseCase, getPaymentStatusUseCase, analyticsUtils);
  }
}
