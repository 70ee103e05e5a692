/*
 * Adds RestorePasswordViewModel to Hilt's view model map under its fully qualified class name
 * through BindsModule, and contributes that name to the key set through KeyModule. The key in
 * StringKey and the string returned by provide are the same text, which ties the two bindings
 * together.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RestorePasswordViewModel_HiltModules {
  private RestorePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordViewModel")
    public abstract ViewModel binds(RestorePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordViewModel";
    }
  }
}
