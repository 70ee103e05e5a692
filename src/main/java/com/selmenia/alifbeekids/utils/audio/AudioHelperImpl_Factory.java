/*
 * Builds AudioHelperImpl objects for Dagger from a Context provider: create wraps the provider,
 * and get pulls a Context from it and hands it to newInstance, which calls the constructor.
 */
package com.selmenia.alifbeekids.utils.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioHelperImpl_Factory implements Factory<AudioHelperImpl> {
  private final Provider<Context> contextProvider;

  public AudioHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioHelperImpl get() {
    // Each call builds a fresh helper.
    return newInstance(contextProvider.get());
  }

  public static AudioHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new AudioHelperImpl_Factory(contextProvider);
  }

  public static AudioHelperImpl newInstance(Context context) {
    return new AudioHelperImpl(context);
  }
}
