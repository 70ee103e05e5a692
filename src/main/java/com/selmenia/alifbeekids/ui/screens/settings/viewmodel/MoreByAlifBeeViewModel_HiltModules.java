/*
 * Registers MoreByAlifBeeViewModel for Hilt's ViewModel lookup. BindsModule maps the ViewModel
 * under its fully qualified class name, and KeyModule adds that name to the key set. The two
 * literals must match each other and the class's actual name, so a move or rename requires
 * updating both.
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

public final class MoreByAlifBeeViewModel_HiltModules {
  private MoreByAlifBeeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeViewModel")
    public abstract ViewModel binds(MoreByAlifBeeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeViewModel";
    }
  }
}
