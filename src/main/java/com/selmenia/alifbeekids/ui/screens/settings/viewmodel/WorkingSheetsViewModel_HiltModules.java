/*
 * Registers WorkingSheetsViewModel with Hilt's ViewModel lookup. BindsModule places it in the
 * ViewModel map keyed by class name, and KeyModule contributes the same name to the key set.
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

public final class WorkingSheetsViewModel_HiltModules {
  private WorkingSheetsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.WorkingSheetsViewModel")
    public abstract ViewModel binds(WorkingSheetsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.WorkingSheetsViewModel";
    }
  }
}
