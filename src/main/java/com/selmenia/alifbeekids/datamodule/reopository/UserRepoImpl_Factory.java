/*
 * Produces UserRepoImpl objects for Dagger, resolving the RetrofitClient dependency through the
 * stored provider only when get runs.
 */
package com.selmenia.alifbeekids.datamodule.reopository;

import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepoImpl_Factory implements Factory<UserRepoImpl> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  public UserRepoImpl_Factory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public UserRepoImpl get() {
    // Delegates to newInstance so the provider path and direct construction share one code path.
    return newInstance(retrofitClientProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static UserRepoImpl_Factory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new UserRepoImpl_Factory(retrofitClientProvider);
  }

  public static UserRepoImpl newInstance(RetrofitClient retrofitClient) {
    return new UserRepoImpl(retrofitClient);
  }
}
