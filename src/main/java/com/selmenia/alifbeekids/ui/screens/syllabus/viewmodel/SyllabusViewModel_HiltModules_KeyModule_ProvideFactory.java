/*
 * Supplies the SyllabusViewModel key string to Dagger through one shared, stateless Factory
 * instance.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyllabusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyllabusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(SyllabusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers creation to the first create() call, and JVM class initialization
     * makes it thread-safe.
     */
    private static final SyllabusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyllabusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
