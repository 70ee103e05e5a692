/*
 * Builds PaymentViewModel instances from seven providers, one for each constructor argument. The
 * constructor only stores the providers. get() calls each provider once, in the order they are
 * declared, and hands the seven results to newInstance, which calls the PaymentViewModel
 * constructor. create is a static equivalent of the constructor. Callers that already hold the
 * dependencies can call newInstance directly.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.usecase.GetPaymentStatusUseCase;
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase;
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  // The providers are held unresolved, so no dependency is created until get() runs, and each
  // get() asks all seven again.
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider;

  private final Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider;

  private final Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.getUserMetaUseCaseProvider = getUserMetaUseCaseProvider;
    this.getSyllabusUseCaseProvider = getSyllabusUseCaseProvider;
    this.getPaymentStatusUseCaseProvider = getPaymentStatusUseCaseProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The provider calls run left to right: repo, data store, analytics, user meta, syllabus,
    // payment status, then language. Each call returns a new PaymentViewModel, because this
    // factory keeps no instance. Whether the dependencies themselves are shared depends on the
    // providers, not on this class.
    return newInstance(paymentRepoProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get(), getUserMetaUseCaseProvider.get(), getSyllabusUseCaseProvider.get(), getPaymentStatusUseCaseProvider.get(), languageUtilsProvider.get());
  }

  // Does exactly what the constructor does, offered as a static entry point so callers need not
  // use new.
  public static PaymentViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<GetPaymentStatusUseCase> getPaymentStatusUseCaseProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new PaymentViewModel_Factory(paymentRepoProvider, dataStoreManagerProvider, analyticsUtilsProvider, getUserMetaUseCaseProvider, getSyllabusUseCaseProvider, getPaymentStatusUseCaseProvider, languageUtilsProvider);
  }

  // Skips the providers: the caller passes ready dependencies and gets one new PaymentViewModel.
  // Nothing here checks the arguments for null.
  public static PaymentViewModel newInstance(PaymentRepo paymentRepo,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils,
      GetUserMetaUseCase getUserMetaUseCase, GetSyllabusUseCase getSyllabusUseCase,
      GetPaymentStatusUseCase getPaymentStatusUseCase, LanguageUtils languageUtils) {
    return new PaymentViewModel(paymentRepo, dataStoreManager, analyticsUtils, getUserMetaUseCase, getSyllabusUseCase, getPaymentStatusUseCase, languageUtils);
  }
}
