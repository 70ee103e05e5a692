/*
 * Obtains OneSignalProperties by calling AppModule's provideOneSignalProps with a Context taken
 * from the provider on each get, and throws if the module yields null.
 */
package com.selmenia.alifbeekids.di;

import android.content.Context;

import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOneSignalPropsFactory implements Factory<OneSignalProperties> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideOneSignalPropsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneSignalProperties get() {
    return provideOneSignalProps(contextProvider.get());
  }

  public static AppModule_ProvideOneSignalPropsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOneSignalPropsFactory(contextProvider);
  }

  /**
   * Lets code that already has a Context call the module without a factory object; the result
   * matches what get returns for the same Context.
   */
  public static OneSignalProperties provideOneSignalProps(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneSignalProps(context));
  }
}
