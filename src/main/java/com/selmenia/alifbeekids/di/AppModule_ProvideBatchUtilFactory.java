/*
 * Provides BatchUtil by resolving a Context and a LanguageUtils on each get and passing both, in
 * that order, to AppModule's provideBatchUtil. A null result from the module becomes an exception
 * rather than being injected. The factory keeps only the two providers, so it holds no
 * per-instance state, and each get call asks the module again.
 */
package com.selmenia.alifbeekids.di;

import android.content.Context;

import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBatchUtilFactory implements Factory<BatchUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public AppModule_ProvideBatchUtilFactory(Provider<Context> contextProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public BatchUtil get() {
    return provideBatchUtil(contextProvider.get(), languageUtilsProvider.get());
  }

  public static AppModule_ProvideBatchUtilFactory create(Provider<Context> contextProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new AppModule_ProvideBatchUtilFactory(contextProvider, languageUtilsProvider);
  }

  public static BatchUtil provideBatchUtil(Context context, LanguageUtils languageUtils) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBatchUtil(context, languageUtils));
  }
}
