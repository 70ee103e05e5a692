/*
 * Resolves a Context from its provider and passes it to AppModule's provideDatabaseBuilder, then
 * returns the DatabaseBuilder after a non-null check.
 */
package com.selmenia.alifbeekids.di;

import android.content.Context;

import com.selmenia.alifbeekids.datamodule.room.DatabaseBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseBuilderFactory implements Factory<DatabaseBuilder> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseBuilder get() {
    return provideDatabaseBuilder(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseBuilderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseBuilderFactory(contextProvider);
  }

  /**
   * Callable without a factory instance; a null from the module throws instead of returning, so
   * callers never see null.
   */
  public static DatabaseBuilder provideDatabaseBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabaseBuilder(context));
  }
}
