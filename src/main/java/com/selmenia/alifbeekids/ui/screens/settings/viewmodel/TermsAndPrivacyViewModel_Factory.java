/*
 * Creates TermsAndPrivacyViewModel instances from three providers: language utilities, data store
 * and analytics. get() calls each provider once, in that order, and passes the results to
 * newInstance, which calls the constructor. create is the static form of the constructor.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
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
public final class TermsAndPrivacyViewModel_Factory implements Factory<TermsAndPrivacyViewModel> {
  // The providers are stored unresolved, so nothing is built until get() is called.
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public TermsAndPrivacyViewModel_Factory(Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public TermsAndPrivacyViewModel get() {
    // Asks every provider again on each call and returns a new view model, because no instance is
    // cached here.
    return newInstance(languageUtilsProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  // Does exactly what the constructor does, as a static method.
  public static TermsAndPrivacyViewModel_Factory create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new TermsAndPrivacyViewModel_Factory(languageUtilsProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  // For callers that already hold the dependencies. No providers and no null checks are involved.
  public static TermsAndPrivacyViewModel newInstance(LanguageUtils languageUtils,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils) {
    return new TermsAndPrivacyViewModel(languageUtils, dataStoreManager, analyticsUtils);
  }
}
