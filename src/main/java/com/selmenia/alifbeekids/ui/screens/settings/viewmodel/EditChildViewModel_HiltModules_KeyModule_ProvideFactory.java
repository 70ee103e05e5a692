/*
 * Exposes the name returned by EditChildViewModel_HiltModules.KeyModule as a Factory<String>.
 * create always returns one shared instance, which the InstanceHolder class builds the first time
 * it is accessed. Both get and provide delegate to KeyModule.provide.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditChildViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditChildViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null;
    // the literal returned there never is null.
    return Preconditions.checkNotNullFromProvides(EditChildViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditChildViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditChildViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
