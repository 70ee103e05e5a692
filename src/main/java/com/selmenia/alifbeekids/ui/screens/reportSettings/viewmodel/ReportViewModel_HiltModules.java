/*
 * Makes ReportViewModel findable by Hilt's view-model lookup under its fully qualified class name.
 * BindsModule maps that name to the view model in the multibound map. KeyModule contributes the
 * same string to the key set. Both literals name the same class and must match exactly.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportViewModel")
    public abstract ViewModel binds(ReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportViewModel";
    }
  }
}
