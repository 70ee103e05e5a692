/*
 * Registers SyllabusViewModel with Hilt's view model lookup. BindsModule puts it into the
 * ViewModel map under its class name, and KeyModule adds that name to the key set. Both literals
 * must stay identical and equal to the class's fully qualified name, since Hilt matches view
 * models by that name.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyllabusViewModel_HiltModules {
  private SyllabusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel")
    public abstract ViewModel binds(SyllabusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel";
    }
  }
}
