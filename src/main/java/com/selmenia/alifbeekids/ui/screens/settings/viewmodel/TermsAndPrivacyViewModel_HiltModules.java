/*
 * Registers TermsAndPrivacyViewModel with Hilt's ViewModel lookup. BindsModule adds it to the
 * ViewModel map under its class name, and KeyModule adds that same name to the key set.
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

public final class TermsAndPrivacyViewModel_HiltModules {
  private TermsAndPrivacyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyViewModel")
    public abstract ViewModel binds(TermsAndPrivacyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyViewModel";
    }
  }
}
