/*
 * Registers TestGamesViewModel for Hilt's view model lookup in two halves. BindsModule puts the
 * instance into the ViewModel map under the class-name string key, and KeyModule adds the same
 * string to the key set. Keep both literals identical, so that the map entry and the set entry
 * name the same class.
 */
package com.selmenia.alifbeekids.ui.screens.testGames.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestGamesViewModel_HiltModules {
  private TestGamesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesViewModel")
    public abstract ViewModel binds(TestGamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesViewModel";
    }
  }
}
