/*
 * Builds LanguageUtilsImpl objects for Dagger from a DataStoreManager provider: create wraps the
 * provider, and get reads a manager from it and passes it through newInstance to the constructor.
 */
package com.selmenia.alifbeekids.utils.locale;

import com.selmenia.alifbeekids.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageUtilsImpl_Factory implements Factory<LanguageUtilsImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LanguageUtilsImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LanguageUtilsImpl get() {
    // The provider is read on each call, so its own scoping decides whether instances share one
    // manager.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static LanguageUtilsImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LanguageUtilsImpl_Factory(dataStoreManagerProvider);
  }

  public static LanguageUtilsImpl newInstance(DataStoreManager dataStoreManager) {
    return new LanguageUtilsImpl(dataStoreManager);
  }
}
