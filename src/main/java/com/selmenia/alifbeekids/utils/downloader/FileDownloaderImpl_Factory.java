/*
 * Builds FileDownloaderImpl objects for Dagger from a Context provider: create wraps the provider,
 * and each get call reads a Context and passes it through newInstance to the constructor.
 */
package com.selmenia.alifbeekids.utils.downloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloaderImpl_Factory implements Factory<FileDownloaderImpl> {
  private final Provider<Context> contextProvider;

  public FileDownloaderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloaderImpl get() {
    // Nothing is cached, so every call yields a new downloader.
    return newInstance(contextProvider.get());
  }

  public static FileDownloaderImpl_Factory create(Provider<Context> contextProvider) {
    return new FileDownloaderImpl_Factory(contextProvider);
  }

  public static FileDownloaderImpl newInstance(Context context) {
    return new FileDownloaderImpl(context);
  }
}
