/*
 * Creates PodcastViewModel instances from four providers: user repository, file store, language
 * utilities and analytics. get() calls every provider once, in that order, and forwards the
 * results to newInstance, which calls the constructor. create wraps the constructor for static
 * use.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.FileStoreManager;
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
public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  // The providers stay unresolved, so nothing is built until get() runs.
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<FileStoreManager> fileStoreManagerProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public PodcastViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.fileStoreManagerProvider = fileStoreManagerProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public PodcastViewModel get() {
    // Each call yields a new PodcastViewModel, because this factory caches nothing.
    return newInstance(userRepoProvider.get(), fileStoreManagerProvider.get(), languageUtilsProvider.get(), analyticsUtilsProvider.get());
  }

  // Static entry point that does the same as the constructor.
  public static PodcastViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new PodcastViewModel_Factory(userRepoProvider, fileStoreManagerProvider, languageUtilsProvider, analyticsUtilsProvider);
  }

  // Lets callers supply the four dependencies directly, without the providers. The arguments go to
  // the constructor in the order received.
  public static PodcastViewModel newInstance(UserRepo userRepo, FileStoreManager fileStoreManager,
      LanguageUtils languageUtils, AnalyticsUtils analyticsUtils) {
    return new PodcastViewModel(userRepo, fileStoreManager, languageUtils, analyticsUtils);
  }
}
