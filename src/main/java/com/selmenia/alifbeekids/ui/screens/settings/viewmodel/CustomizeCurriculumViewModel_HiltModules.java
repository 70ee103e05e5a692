/*
 * Registers CustomizeCurriculumViewModel with Hilt's view-model map under its fully qualified
 * class name. BindsModule binds the view model into the map keyed by that string. KeyModule adds
 * the same string to the key set. The literals in the annotation and in provide() must remain
 * equal for the entry and its key to correspond.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomizeCurriculumViewModel_HiltModules {
  private CustomizeCurriculumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumViewModel")
    public abstract ViewModel binds(CustomizeCurriculumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumViewModel";
    }
  }
}
