/*
 * Serves the ParentLockViewModel key-set name through a Factory<String>. create always returns the
 * single instance that InstanceHolder creates on first access, with thread safety coming from Java
 * class initialization. get and provide both call KeyModule.provide.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParentLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParentLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method yields null;
    // the returned literal never is null.
    return Preconditions.checkNotNullFromProvides(ParentLockViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParentLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentLockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
