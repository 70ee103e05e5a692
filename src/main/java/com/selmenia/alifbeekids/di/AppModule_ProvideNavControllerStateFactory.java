/*
 * Supplies NavControllerState through AppModule's provideNavControllerState with a non-null check.
 * Since it needs no inputs, one shared factory is held in a nested holder class.
 */
package com.selmenia.alifbeekids.di;

import com.selmenia.alifbeekids.ui.common.NavControllerState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNavControllerStateFactory implements Factory<NavControllerState> {
  @Override
  public NavControllerState get() {
    return provideNavControllerState();
  }

  public static AppModule_ProvideNavControllerStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavControllerState provideNavControllerState() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavControllerState());
  }

  /**
   * The holder defers creating the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideNavControllerStateFactory INSTANCE = new AppModule_ProvideNavControllerStateFactory();
  }
}
