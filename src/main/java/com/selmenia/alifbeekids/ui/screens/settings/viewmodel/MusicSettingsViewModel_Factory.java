/*
 * Builds MusicSettingsViewModel instances from seven dependency providers. The constructor or
 * create stores the providers in final fields. Each get call resolves all seven and passes them to
 * newInstance, which calls the ViewModel constructor, so every call yields a new ViewModel.
 * Whether the repositories, downloader and other helpers are shared across ViewModels depends on
 * the scoping of the providers passed in, not on anything here.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo;
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.downloader.FileDownloader;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MusicSettingsViewModel_Factory implements Factory<MusicSettingsViewModel> {
  /**
   * Each field is read only inside get, so a dependency is looked up when a ViewModel is built,
   * not when the factory is built.
   */
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SyllabusRepo> syllabusRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public MusicSettingsViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<DatabaseRepo> databaseRepoProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.syllabusRepoProvider = syllabusRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public MusicSettingsViewModel get() {
    // The seven providers are resolved in constructor order. The three repository types and the
    // four helper types are all distinct, so arguments in the wrong order fail to compile instead
    // of being swapped.
    return newInstance(userRepoProvider.get(), syllabusRepoProvider.get(), databaseRepoProvider.get(), languageUtilsProvider.get(), fileDownloaderProvider.get(), dataStoreManagerProvider.get(), analyticsUtilsProvider.get());
  }

  public static MusicSettingsViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<DatabaseRepo> databaseRepoProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    // Equivalent to the public constructor; returns a new factory per call.
    return new MusicSettingsViewModel_Factory(userRepoProvider, syllabusRepoProvider, databaseRepoProvider, languageUtilsProvider, fileDownloaderProvider, dataStoreManagerProvider, analyticsUtilsProvider);
  }

  /**
   * Constructs from ready values without touching any provider. The argument order must follow the
   * MusicSettingsViewModel constructor.
   */
  public static MusicSettingsViewModel newInstance(UserRepo userRepo, SyllabusRepo syllabusRepo,
      DatabaseRepo databaseRepo, LanguageUtils languageUtils, FileDownloader fileDownloader,
      DataStoreManager dataStoreManager, AnalyticsUtils analyticsUtils) {
    return new MusicSettingsViewModel(userRepo, syllabusRepo, databaseRepo, languageUtils, fileDownloader, dataStoreManager, analyticsUtils);
  }
}
