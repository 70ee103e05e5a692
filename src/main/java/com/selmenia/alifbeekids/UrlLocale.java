/*
 * Another holder whose registerAllExtensions leaves the registry untouched.
 */
package com.selmenia.alifbeekids;

public final class UrlLocale {
  private UrlLocale() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
