/*
 * Registers PearsonSplashViewModel with Hilt's view model lookup. BindsModule puts it into the
 * ViewModel map under its class name, and KeyModule adds the same name to the key set. Both string
 * literals must stay identical and equal to the class's fully qualified name, since Hilt matches
 * requested view models by that name.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PearsonSplashViewModel_HiltModules {
  private PearsonSplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashViewModel")
    public abstract ViewModel binds(PearsonSplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashViewModel";
    }
  }
}
