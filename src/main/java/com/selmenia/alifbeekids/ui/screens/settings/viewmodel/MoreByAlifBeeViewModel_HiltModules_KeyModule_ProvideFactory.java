/*
 * Presents the MoreByAlifBeeViewModel key-set name as a Factory<String>. create always returns the
 * one instance that InstanceHolder builds on first access. get and provide both end in
 * KeyModule.provide.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreByAlifBeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreByAlifBeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result from the provides method into a
    // NullPointerException; the returned literal is never null.
    return Preconditions.checkNotNullFromProvides(MoreByAlifBeeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoreByAlifBeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreByAlifBeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
