/*
 * Hooks MusicSettingsViewModel into Hilt's ViewModel lookup. BindsModule places the ViewModel in a
 * map keyed by its fully qualified class name, and KeyModule adds the same name to a key set. Both
 * literals must agree with each other and with the class's real name, so relocating or renaming
 * the class means editing both.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MusicSettingsViewModel_HiltModules {
  private MusicSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsViewModel")
    public abstract ViewModel binds(MusicSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsViewModel";
    }
  }
}
