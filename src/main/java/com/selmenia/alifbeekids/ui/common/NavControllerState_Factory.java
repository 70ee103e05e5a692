/*
 * Constructs NavControllerState with its no-argument constructor and shares one input-free factory
 * through a holder class; each get still returns a new NavControllerState.
 */
package com.selmenia.alifbeekids.ui.common;

import dagger.internal.Factory;

public final class NavControllerState_Factory implements Factory<NavControllerState> {
  @Override
  public NavControllerState get() {
    return newInstance();
  }

  public static NavControllerState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavControllerState newInstance() {
    return new NavControllerState();
  }

  private static final class InstanceHolder {
    private static final NavControllerState_Factory INSTANCE = new NavControllerState_Factory();
  }
}
