/*
 * Supplies the IO CoroutineDispatcher binding. The factory has no dependencies, so create() hands
 * out one shared instance held in InstanceHolder. get() simply forwards to the static
 * providesIODispatcher.
 */
package com.selmenia.alifbeekids.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The factory dagger-compiler would make for DispatchersModule.providesIODispatcher (the module is
 * Kotlin, so no processor runs over it).
 */
public final class DispatchersModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static DispatchersModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null dispatcher with NullPointerException before it can be injected.
   */
  public static CoroutineDispatcher providesIODispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesIODispatcher());
  }

  /**
   * The JVM initialises this nested class on first access, so the shared factory is created lazily
   * and thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIODispatcherFactory INSTANCE = new DispatchersModule_ProvidesIODispatcherFactory();
  }
}
