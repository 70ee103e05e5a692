/*
 * Registers EditChildViewModel with Hilt's ViewModel lookup. BindsModule puts the ViewModel into a
 * map keyed by its fully qualified class name, and KeyModule adds the same name to a key set. The
 * two string literals must match each other and the class's real name, so moving or renaming the
 * class means editing both.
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

public final class EditChildViewModel_HiltModules {
  private EditChildViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildViewModel")
    public abstract ViewModel binds(EditChildViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildViewModel";
    }
  }
}
