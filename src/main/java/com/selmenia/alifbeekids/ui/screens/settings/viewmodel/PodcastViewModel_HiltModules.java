/*
 * Registers PodcastViewModel with Hilt's ViewModel machinery. BindsModule puts it into the
 * ViewModel map under its class name, and KeyModule contributes that same name to the key set.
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

public final class PodcastViewModel_HiltModules {
  private PodcastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastViewModel")
    public abstract ViewModel binds(PodcastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastViewModel";
    }
  }
}
