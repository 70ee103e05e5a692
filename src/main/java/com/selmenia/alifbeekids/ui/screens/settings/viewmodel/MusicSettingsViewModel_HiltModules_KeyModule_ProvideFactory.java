/*
 * Turns the MusicSettingsViewModel name from MusicSettingsViewModel_HiltModules.KeyModule into a
 * Factory<String>. create returns one shared, stateless instance that is built lazily when
 * InstanceHolder is first loaded. get forwards to provide.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MusicSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the provides method would make checkNotNullFromProvides throw a
    // NullPointerException; the literal returned there never is null.
    return Preconditions.checkNotNullFromProvides(MusicSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MusicSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
