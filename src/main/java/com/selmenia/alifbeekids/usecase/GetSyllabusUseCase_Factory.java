/*
 * Builds GetSyllabusUseCase from providers of a syllabus repository, a database repository, a file
 * downloader, a kotlinx.coroutines CoroutineDispatcher and the data store manager. The providers
 * are stored at construction, and get asks each once, in that order. newInstance then calls the
 * constructor, so every get returns a new use case. The dispatcher arrives through an ordinary
 * Provider like the other values, so the code that calls create decides which dispatcher is used.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.downloader.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSyllabusUseCase_Factory implements Factory<GetSyllabusUseCase> {
  private final Provider<SyllabusRepo> syllabusRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Only forwards the dispatcher value; nothing in this class adds a qualifier of its own.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public GetSyllabusUseCase_Factory(Provider<SyllabusRepo> syllabusRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.syllabusRepoProvider = syllabusRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetSyllabusUseCase get() {
    // If the dispatcher provider throws, the data store provider after it is never called and no
    // use case is built.
    return newInstance(syllabusRepoProvider.get(), databaseRepoProvider.get(), fileDownloaderProvider.get(), ioDispatcherProvider.get(), dataStoreManagerProvider.get());
  }

  public static GetSyllabusUseCase_Factory create(Provider<SyllabusRepo> syllabusRepoProvider,
      Provider<DatabaseRepo> databaseRepoProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetSyllabusUseCase_Factory(syllabusRepoProvider, databaseRepoProvider, fileDownloaderProvider, ioDispatcherProvider, dataStoreManagerProvider);
  }

  public static GetSyllabusUseCase newInstance(SyllabusRepo syllabusRepo, DatabaseRepo databaseRepo,
      FileDownloader fileDownloader, CoroutineDispatcher ioDispatcher,
      DataStoreManager dataStoreManager) {
    return new GetSyllabusUseCase(syllabusRepo, databaseRepo, fileDownloader, ioDispatcher, dataStoreManager);
  }
}
