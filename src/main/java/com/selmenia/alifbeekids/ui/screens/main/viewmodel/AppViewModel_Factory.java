/*
 * Builds AppViewModel instances for Dagger from three providers: language, analytics and
 * data-store dependencies. A factory made through create holds the providers. Each get() resolves
 * them and passes the values to newInstance, which calls the AppViewModel constructor. Callers
 * that already hold the three values can use newInstance directly.
 */
package com.selmenia.alifbeekids.ui.screens.main.viewmodel;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AppViewModel_Factory(Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AppViewModel get() {
    // Argument order must match the AppViewModel constructor: language utils, analytics utils,
    // then data store manager. Every call builds a new view model.
    return newInstance(languageUtilsProvider.get(), analyticsUtilsProvider.get(), dataStoreManagerProvider.get());
  }

  // Static entry that only wraps the given providers; nothing is resolved until get() runs.
  public static AppViewModel_Factory create(Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AppViewModel_Factory(languageUtilsProvider, analyticsUtilsProvider, dataStoreManagerProvider);
  }

  public static AppViewModel newInstance(LanguageUtils languageUtils, AnalyticsUtils analyticsUtils,
      DataStoreManager dataStoreManager) {
    return new AppViewModel(languageUtils, analyticsUtils, dataStoreManager);
  }
}
