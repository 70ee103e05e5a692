/*
 * Sets the childrenHelper field on a ParentLockViewModel that already exists. injectMembers takes
 * one ChildrenHelper from childrenHelperProvider and passes it to the static injectChildrenHelper,
 * which writes the field directly.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.utils.children.ChildrenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentLockViewModel_MembersInjector implements MembersInjector<ParentLockViewModel> {
  private final Provider<ChildrenHelper> childrenHelperProvider;

  public ParentLockViewModel_MembersInjector(Provider<ChildrenHelper> childrenHelperProvider) {
    this.childrenHelperProvider = childrenHelperProvider;
  }

  public static MembersInjector<ParentLockViewModel> create(
      Provider<ChildrenHelper> childrenHelperProvider) {
    return new ParentLockViewModel_MembersInjector(childrenHelperProvider);
  }

  @Override
  public void injectMembers(ParentLockViewModel instance) {
    // get() is called on every injection, so each instance receives whatever the provider returns
    // at that moment.
    injectChildrenHelper(instance, childrenHelperProvider.get());
  }

  public static void injectChildrenHelper(ParentLockViewModel instance, ChildrenHelper childrenHelper) {
    // The field is written from outside the class, so it cannot be private.
    instance.childrenHelper = childrenHelper;
  }
}
