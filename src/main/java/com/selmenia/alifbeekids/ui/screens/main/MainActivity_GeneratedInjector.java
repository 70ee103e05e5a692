/*
 * Declares the one method a Dagger component implements to inject a MainActivity.
 */
package com.selmenia.alifbeekids.ui.screens.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
