/*
 * Registers IntroViewModel with Hilt's view model lookup. BindsModule puts it into a map keyed by
 * its fully qualified class name, and KeyModule adds the same name to a key set. The two strings
 * are identical, so the key set entry and the map entry correspond.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroViewModel_HiltModules {
  private IntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel")
    public abstract ViewModel binds(IntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel";
    }
  }
}
