/*
 * Builds the DataStore<UserPreferences> binding. get() resolves four providers (context, IO
 * dispatcher, scope, serializer) and passes them through the static helper to the module function.
 * That function's JVM name carries the $alifbeekids suffix, so both names must change together.
 * Nothing is cached in this class: each get() calls the module again, so sharing one DataStore
 * depends on the caller keeping the result.
 */
package com.selmenia.alifbeekids.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.selmenia.alifbeekids.UserPreferences;
import com.selmenia.alifbeekids.datastore.UserPreferencesSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The factory dagger-compiler would make for DataStoreModule.providesUserPreferencesDataStore (the
 * module is Kotlin, so no processor runs over it; the function is internal, hence the module
 * suffix in its JVM name).
 */
public final class DataStoreModule_ProvidesUserPreferencesDataStore$alifbeekidsFactory implements Factory<DataStore<UserPreferences>> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserPreferencesSerializer> userPreferencesSerializerProvider;

  public DataStoreModule_ProvidesUserPreferencesDataStore$alifbeekidsFactory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.userPreferencesSerializerProvider = userPreferencesSerializerProvider;
  }

  @Override
  public DataStore<UserPreferences> get() {
    // The providers are resolved left to right on every call. If one throws, construction stops
    // before the module is reached.
    return providesUserPreferencesDataStore$alifbeekids(contextProvider.get(), ioDispatcherProvider.get(), scopeProvider.get(), userPreferencesSerializerProvider.get());
  }

  public static DataStoreModule_ProvidesUserPreferencesDataStore$alifbeekidsFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    return new DataStoreModule_ProvidesUserPreferencesDataStore$alifbeekidsFactory(contextProvider, ioDispatcherProvider, scopeProvider, userPreferencesSerializerProvider);
  }

  public static DataStore<UserPreferences> providesUserPreferencesDataStore$alifbeekids(
      Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      UserPreferencesSerializer userPreferencesSerializer) {
    // A null DataStore from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesUserPreferencesDataStore$alifbeekids(context, ioDispatcher, scope, userPreferencesSerializer));
  }
}
