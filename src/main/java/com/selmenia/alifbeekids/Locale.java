/*
 * A holder that cannot be instantiated, whose registerAllExtensions leaves the registry unchanged.
 */
package com.selmenia.alifbeekids;

public final class Locale {
  private Locale() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
