/*
 * Builds AuthRepoImpl instances for Dagger, pulling a RetrofitClient from the held provider on
 * each get call.
 */
package com.selmenia.alifbeekids.datamodule.reopository;

import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  public AuthRepoImpl_Factory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // The provider is asked on every call, so whether the client is shared depends on its binding.
    return newInstance(retrofitClientProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new AuthRepoImpl_Factory(retrofitClientProvider);
  }

  /**
   * Calls the constructor directly, with no provider involved.
   */
  public static AuthRepoImpl newInstance(RetrofitClient retrofitClient) {
    return new AuthRepoImpl(retrofitClient);
  }
}
