/*
 * Supplies the PearsonSplashViewModel key string to Dagger as a stateless Factory, so one shared
 * instance serves every create() call.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PearsonSplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PearsonSplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide() ever returns
    // null.
    return Preconditions.checkNotNullFromProvides(PearsonSplashViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the JVM creates it lazily on first create(), with class
     * initialization making that thread-safe.
     */
    private static final PearsonSplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PearsonSplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
