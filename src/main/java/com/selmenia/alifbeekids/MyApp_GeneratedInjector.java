/*
 * A contract with a single method for filling MyApp's fields, implemented by SingletonC below.
 */
package com.selmenia.alifbeekids;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
