/*
 * Exposes the WorkingSheetsViewModel key string as a Factory. get() and provide() both delegate to
 * WorkingSheetsViewModel_HiltModules.KeyModule.provide, and create() returns one shared instance.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkingSheetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkingSheetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(WorkingSheetsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the singleton until create() is first called.
     */
    private static final WorkingSheetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkingSheetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
