/*
 * Creates WorkingSheetsViewModel instances from three providers: data store, language utilities
 * and analytics. get() calls each provider once, in that order, and passes the results to
 * newInstance, which calls the constructor. create is a static alias for the constructor.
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
public final class WorkingSheetsViewModel_Factory implements Factory<WorkingSheetsViewModel> {
  // The providers stay unresolved until get() is called.
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public WorkingSheetsViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public WorkingSheetsViewModel get() {
    // Every call queries all three providers again and returns a new view model, because this
    // factory caches nothing.
    return newInstance(dataStoreManagerProvider.get(), languageUtilsProvider.get(), analyticsUtilsProvider.get());
  }

  // Same result as the constructor, offered statically.
  public static WorkingSheetsViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new WorkingSheetsViewModel_Factory(dataStoreManagerProvider, languageUtilsProvider, analyticsUtilsProvider);
  }

  // For callers that already hold the dependencies. The providers are bypassed and no null checks
  // are made.
  public static WorkingSheetsViewModel newInstance(DataStoreManager dataStoreManager,
      LanguageUtils languageUtils, AnalyticsUtils analyticsUtils) {
    return new WorkingSheetsViewModel(dataStoreManager, languageUtils, analyticsUtils);
  }
}
