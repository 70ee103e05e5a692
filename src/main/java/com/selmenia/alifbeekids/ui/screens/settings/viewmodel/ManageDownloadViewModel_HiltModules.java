/*
 * Makes ManageDownloadViewModel available to Hilt's ViewModel lookup. BindsModule binds the
 * ViewModel into a map under its fully qualified class name, and KeyModule contributes that same
 * name to a key set. Both literals must stay identical and must track the class's package and name
 * if the class is moved or renamed.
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

public final class ManageDownloadViewModel_HiltModules {
  private ManageDownloadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadViewModel")
    public abstract ViewModel binds(ManageDownloadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadViewModel";
    }
  }
}
