/*
 * Builds SyllabusViewModel instances for Dagger in two steps. Eight dependencies go to the
 * constructor through newInstance, and the ninth, an AudioHelper, is assigned afterwards through
 * SyllabusViewModel_MembersInjector. All nine are held as providers and resolved only inside
 * get(), once per call. create() and the constructor just store the providers. newInstance builds
 * from ready instances but, unlike get(), leaves audioHelper unassigned, so callers using it
 * directly must inject that field themselves.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo;
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.audio.AudioHelper;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;
import com.selmenia.alifbeekids.utils.downloader.FileDownloader;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyllabusViewModel_Factory implements Factory<SyllabusViewModel> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<SyllabusRepo> syllabusRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<ChildrenHelper> childrenHelperProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Kept apart from the constructor dependencies because AudioHelper reaches the view model by
   * field injection, not through its constructor.
   */
  private final Provider<AudioHelper> audioHelperProvider;

  public SyllabusViewModel_Factory(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AudioHelper> audioHelperProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.syllabusRepoProvider = syllabusRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.childrenHelperProvider = childrenHelperProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.audioHelperProvider = audioHelperProvider;
  }

  @Override
  public SyllabusViewModel get() {
    // The eight constructor dependencies are resolved in parameter order. audioHelperProvider is
    // not touched until the view model exists.
    SyllabusViewModel instance = newInstance(analyticsUtilsProvider.get(), syllabusRepoProvider.get(), userRepoProvider.get(), databaseRepoProvider.get(), childrenHelperProvider.get(), languageUtilsProvider.get(), fileDownloaderProvider.get(), dataStoreManagerProvider.get());
    // Field injection happens only after the constructor returns. The view model's constructor and
    // initializers therefore run before this call sets audioHelper.
    SyllabusViewModel_MembersInjector.injectAudioHelper(instance, audioHelperProvider.get());
    // Only at this point is the instance fully wired. Returning before the injection step would
    // hand out a view model without its AudioHelper.
    return instance;
  }

  /**
   * Takes all nine providers, including the one for AudioHelper, in the same order as the
   * constructor.
   */
  public static SyllabusViewModel_Factory create(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AudioHelper> audioHelperProvider) {
    return new SyllabusViewModel_Factory(analyticsUtilsProvider, syllabusRepoProvider, userRepoProvider, databaseRepoProvider, childrenHelperProvider, languageUtilsProvider, fileDownloaderProvider, dataStoreManagerProvider, audioHelperProvider);
  }

  /**
   * Takes only the eight constructor dependencies. audioHelper is not among them, so the result
   * still needs injectAudioHelper.
   */
  public static SyllabusViewModel newInstance(AnalyticsUtils analyticsUtils,
      SyllabusRepo syllabusRepo, UserRepo userRepo, DatabaseRepo databaseRepo,
      ChildrenHelper childrenHelper, LanguageUtils languageUtils, FileDownloader fileDownloader,
      DataStoreManager dataStoreManager) {
    return new SyllabusViewModel(analyticsUtils, syllabusRepo, userRepo, databaseRepo, childrenHelper, languageUtils, fileDownloader, dataStoreManager);
  }
}
