/*
 * Sets MyApp's languageUtils field: create wraps a provider, and each call to injectMembers takes
 * one value from that provider and hands it to the static setter.
 */
package com.selmenia.alifbeekids;

import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  public MyApp_MembersInjector(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<LanguageUtils> languageUtilsProvider) {
    return new MyApp_MembersInjector(languageUtilsProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Writes the field directly, so it can also be called alone with a LanguageUtils obtained
   * elsewhere.
   */
  public static void injectLanguageUtils(MyApp instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
