/*
 * Fills the two injected fields of a MainActivity from Dagger providers. The instance holds one
 * provider per field. injectMembers pulls a value from each provider and hands it to a static
 * setter, which writes straight into the activity's field. The static setters can also be called
 * directly with values that are already resolved.
 */
package com.selmenia.alifbeekids.ui.screens.main;

import com.selmenia.alifbeekids.ui.common.NavControllerState;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavControllerState> navControllerStateProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public MainActivity_MembersInjector(Provider<NavControllerState> navControllerStateProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.navControllerStateProvider = navControllerStateProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavControllerState> navControllerStateProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    return new MainActivity_MembersInjector(navControllerStateProvider, analyticsUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Navigation state is set before analytics. Whether each get() returns a new or a shared
    // object depends on how the provider is scoped.
    injectNavControllerState(instance, navControllerStateProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  public static void injectNavControllerState(MainActivity instance,
      NavControllerState navControllerState) {
    // Writes the field directly, so navControllerState on MainActivity must stay visible to this
    // package and cannot be private.
    instance.navControllerState = navControllerState;
  }

  public static void injectAnalyticsUtils(MainActivity instance, AnalyticsUtils analyticsUtils) {
    // Same direct field write as above; analyticsUtils must likewise not be private.
    instance.analyticsUtils = analyticsUtils;
  }
}
