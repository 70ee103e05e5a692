/*
 * Wires SyllabusRepoImpl into Dagger by passing the RetrofitClient from its provider to the
 * constructor whenever get is called.
 */
package com.selmenia.alifbeekids.datamodule.reopository;

import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyllabusRepoImpl_Factory implements Factory<SyllabusRepoImpl> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  public SyllabusRepoImpl_Factory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public SyllabusRepoImpl get() {
    // Each call constructs a new repository; which client instance it gets depends on the
    // provider's own scoping.
    return newInstance(retrofitClientProvider.get());
  }

  public static SyllabusRepoImpl_Factory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new SyllabusRepoImpl_Factory(retrofitClientProvider);
  }

  /**
   * Usable directly when a RetrofitClient is already at hand.
   */
  public static SyllabusRepoImpl newInstance(RetrofitClient retrofitClient) {
    return new SyllabusRepoImpl(retrofitClient);
  }
}
