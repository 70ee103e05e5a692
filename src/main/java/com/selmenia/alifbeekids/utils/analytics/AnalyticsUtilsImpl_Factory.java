/*
 * Builds AnalyticsUtilsImpl objects for Dagger from three providers: a Context, a DataStoreManager
 * and OneSignalProperties. The static create method wraps the providers in a factory. Each get
 * call pulls one value from every provider and passes them, in that order, to newInstance, which
 * calls the constructor.
 */
package com.selmenia.alifbeekids.utils.analytics;

import android.content.Context;

import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUtilsImpl_Factory implements Factory<AnalyticsUtilsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<OneSignalProperties> oneSignalPropsProvider;

  public AnalyticsUtilsImpl_Factory(Provider<Context> contextProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<OneSignalProperties> oneSignalPropsProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.oneSignalPropsProvider = oneSignalPropsProvider;
  }

  @Override
  public AnalyticsUtilsImpl get() {
    // Nothing is cached here, so every get call asks each provider again and builds a new
    // AnalyticsUtilsImpl.
    return newInstance(contextProvider.get(), dataStoreManagerProvider.get(), oneSignalPropsProvider.get());
  }

  public static AnalyticsUtilsImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<OneSignalProperties> oneSignalPropsProvider) {
    return new AnalyticsUtilsImpl_Factory(contextProvider, dataStoreManagerProvider, oneSignalPropsProvider);
  }

  /**
   * Lets callers build the object directly from ready values, without going through providers.
   */
  public static AnalyticsUtilsImpl newInstance(Context context,
      DataStoreManager dataStoreManager, OneSignalProperties oneSignalProps) {
    return new AnalyticsUtilsImpl(context, dataStoreManager, oneSignalProps);
  }
}
