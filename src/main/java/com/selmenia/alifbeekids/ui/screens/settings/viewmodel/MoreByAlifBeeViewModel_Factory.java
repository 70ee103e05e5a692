/*
 * Builds MoreByAlifBeeViewModel instances from three providers held in final fields. Each get call
 * resolves all three providers and passes the values to newInstance, which calls the constructor,
 * so every call yields a fresh ViewModel. create is an alternative to the constructor that stores
 * the same providers.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datastore.FileStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MoreByAlifBeeViewModel_Factory implements Factory<MoreByAlifBeeViewModel> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<FileStoreManager> fileStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public MoreByAlifBeeViewModel_Factory(Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.fileStoreManagerProvider = fileStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public MoreByAlifBeeViewModel get() {
    // Providers are queried in the constructor's parameter order; each of the three types differs,
    // so a swap would not compile.
    return newInstance(languageUtilsProvider.get(), fileStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static MoreByAlifBeeViewModel_Factory create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    // Each call returns a new factory.
    return new MoreByAlifBeeViewModel_Factory(languageUtilsProvider, fileStoreManagerProvider, analyticsUtilsProvider);
  }

  /**
   * Skips the providers and constructs from supplied values.
   */
  public static MoreByAlifBeeViewModel newInstance(LanguageUtils languageUtils,
      FileStoreManager fileStoreManager, AnalyticsUtils analyticsUtils) {
    return new MoreByAlifBeeViewModel(languageUtils, fileStoreManager, analyticsUtils);
  }
}
