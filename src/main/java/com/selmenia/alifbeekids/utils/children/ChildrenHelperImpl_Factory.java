/*
 * Builds ChildrenHelperImpl objects for Dagger; because it has no dependencies, create returns one
 * shared factory from InstanceHolder.
 */
package com.selmenia.alifbeekids.utils.children;

import dagger.internal.Factory;

public final class ChildrenHelperImpl_Factory implements Factory<ChildrenHelperImpl> {
  @Override
  public ChildrenHelperImpl get() {
    return newInstance();
  }

  public static ChildrenHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildrenHelperImpl newInstance() {
    return new ChildrenHelperImpl();
  }

  /**
   * The holder class delays making that factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final ChildrenHelperImpl_Factory INSTANCE = new ChildrenHelperImpl_Factory();
  }
}
