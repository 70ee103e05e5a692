/*
 * Hands Dagger the RetrofitClient produced by AppModule's provideRetrofitService, checked for
 * null. The factory takes no inputs, so create always returns the one holder instance.
 */
package com.selmenia.alifbeekids.di;

import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofitServiceFactory implements Factory<RetrofitClient> {
  @Override
  public RetrofitClient get() {
    return provideRetrofitService();
  }

  public static AppModule_ProvideRetrofitServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitClient provideRetrofitService() {
    // Nothing here caches the client; each call invokes the module method again.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRetrofitServiceFactory INSTANCE = new AppModule_ProvideRetrofitServiceFactory();
  }
}
