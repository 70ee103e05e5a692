/*
 * Creates PaymentRepoImpl objects for Dagger; get reads a RetrofitClient from the stored provider
 * and hands it to newInstance.
 */
package com.selmenia.alifbeekids.datamodule.reopository;

import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepoImpl_Factory implements Factory<PaymentRepoImpl> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  public PaymentRepoImpl_Factory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public PaymentRepoImpl get() {
    // Nothing is cached here: two get calls yield two distinct PaymentRepoImpl objects, even if
    // the client is shared.
    return newInstance(retrofitClientProvider.get());
  }

  /**
   * Static entry point that wraps the provider without calling it.
   */
  public static PaymentRepoImpl_Factory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new PaymentRepoImpl_Factory(retrofitClientProvider);
  }

  public static PaymentRepoImpl newInstance(RetrofitClient retrofitClient) {
    return new PaymentRepoImpl(retrofitClient);
  }
}
