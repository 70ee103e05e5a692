/*
 * Builds TestGamesViewModel instances from six dependency providers held in final fields. Callers
 * construct the factory directly or through the static create, then call get. get pulls one value
 * from each provider and hands them to newInstance, which calls the view model constructor. Code
 * that already holds the six dependencies can call newInstance directly. No field changes after
 * construction, so one factory can serve any number of get calls.
 */
package com.selmenia.alifbeekids.ui.screens.testGames.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.audio.AudioHelper;
import com.selmenia.alifbeekids.utils.downloader.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestGamesViewModel_Factory implements Factory<TestGamesViewModel> {
  private final Provider<SyllabusRepo> syllabusRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public TestGamesViewModel_Factory(Provider<SyllabusRepo> syllabusRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AudioHelper> audioHelperProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.syllabusRepoProvider = syllabusRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.audioHelperProvider = audioHelperProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public TestGamesViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // each exactly once per call; if one throws, the later ones are not called and no view model
    // is built. Every call returns a new view model, because newInstance always uses new.
    return newInstance(syllabusRepoProvider.get(), databaseRepoProvider.get(), fileDownloaderProvider.get(), dataStoreManagerProvider.get(), audioHelperProvider.get(), analyticsUtilsProvider.get());
  }

  public static TestGamesViewModel_Factory create(Provider<SyllabusRepo> syllabusRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AudioHelper> audioHelperProvider, Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new TestGamesViewModel_Factory(syllabusRepoProvider, databaseRepoProvider, fileDownloaderProvider, dataStoreManagerProvider, audioHelperProvider, analyticsUtilsProvider);
  }

  public static TestGamesViewModel newInstance(SyllabusRepo syllabusRepo, DatabaseRepo databaseRepo,
      FileDownloader fileDownloader, DataStoreManager dataStoreManager, AudioHelper audioHelper,
      AnalyticsUtils analyticsUtils) {
    return new TestGamesViewModel(syllabusRepo, databaseRepo, fileDownloader, dataStoreManager, audioHelper, analyticsUtils);
  }
}
