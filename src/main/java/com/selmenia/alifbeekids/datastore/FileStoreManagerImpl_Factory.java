/*
 * Supplies FileStoreManagerImpl objects by taking a Context from its provider on each get and
 * handing it to the constructor; nothing is cached here.
 */
package com.selmenia.alifbeekids.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileStoreManagerImpl_Factory implements Factory<FileStoreManagerImpl> {
  private final Provider<Context> contextProvider;

  public FileStoreManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileStoreManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FileStoreManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new FileStoreManagerImpl_Factory(contextProvider);
  }

  /**
   * Lets callers with a Context already in hand build the object without a provider.
   */
  public static FileStoreManagerImpl newInstance(Context context) {
    return new FileStoreManagerImpl(context);
  }
}
