/*
 * Exposes the ClickDelay from ActivityModule's singleton object to Dagger and rejects a null
 * result. One stateless factory is shared through a lazily initialized holder.
 */
package com.selmenia.alifbeekids.di;

import com.selmenia.alifbeekids.utils.ClickDelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideClickDelayFactory implements Factory<ClickDelay> {
  @Override
  public ClickDelay get() {
    return provideClickDelay();
  }

  public static ActivityModule_ProvideClickDelayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClickDelay provideClickDelay() {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // at lookup time.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideClickDelay());
  }

  private static final class InstanceHolder {
    private static final ActivityModule_ProvideClickDelayFactory INSTANCE = new ActivityModule_ProvideClickDelayFactory();
  }
}
