/*
 * Supplies the view model's key string from KeyModule.provide as a Factory. Every create call
 * returns one stateless instance, held in a nested class that the JVM initializes on first use.
 */
package com.selmenia.alifbeekids.ui.screens.testGames.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestGamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; provide returns a literal here, so
    // the check always passes.
    return Preconditions.checkNotNullFromProvides(TestGamesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestGamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestGamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
