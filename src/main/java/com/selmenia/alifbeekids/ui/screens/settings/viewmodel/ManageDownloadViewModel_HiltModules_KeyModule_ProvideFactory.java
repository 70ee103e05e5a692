/*
 * Wraps ManageDownloadViewModel_HiltModules.KeyModule.provide in a Factory<String>. create hands
 * out a single stateless instance, which the holder class creates lazily and thread-safely under
 * Java's class-initialization rules. get simply forwards to provide.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the provides method would raise a NullPointerException here; the returned
    // literal is never null.
    return Preconditions.checkNotNullFromProvides(ManageDownloadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManageDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
