/*
 * Supplies DatabaseRepoImpl objects to Dagger, each built around the DatabaseBuilder the held
 * provider returns at get time.
 */
package com.selmenia.alifbeekids.datamodule.reopository;

import com.selmenia.alifbeekids.datamodule.room.DatabaseBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepoImpl_Factory implements Factory<DatabaseRepoImpl> {
  private final Provider<DatabaseBuilder> dbBuilderProvider;

  public DatabaseRepoImpl_Factory(Provider<DatabaseBuilder> dbBuilderProvider) {
    this.dbBuilderProvider = dbBuilderProvider;
  }

  @Override
  public DatabaseRepoImpl get() {
    // Asks the provider each time rather than caching, so scoping is decided by the
    // DatabaseBuilder binding.
    return newInstance(dbBuilderProvider.get());
  }

  public static DatabaseRepoImpl_Factory create(Provider<DatabaseBuilder> dbBuilderProvider) {
    return new DatabaseRepoImpl_Factory(dbBuilderProvider);
  }

  /**
   * Bypasses the provider entirely.
   */
  public static DatabaseRepoImpl newInstance(DatabaseBuilder dbBuilder) {
    return new DatabaseRepoImpl(dbBuilder);
  }
}
