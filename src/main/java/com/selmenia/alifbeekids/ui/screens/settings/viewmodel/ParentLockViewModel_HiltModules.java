/*
 * Registers ParentLockViewModel with Hilt's ViewModel lookup. BindsModule binds the ViewModel into
 * a map keyed by its fully qualified class name, and KeyModule puts the same name into a key set.
 * The two literals must remain identical to each other and to the class's actual name, so moving
 * or renaming the class means editing both.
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

public final class ParentLockViewModel_HiltModules {
  private ParentLockViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel")
    public abstract ViewModel binds(ParentLockViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel";
    }
  }
}
