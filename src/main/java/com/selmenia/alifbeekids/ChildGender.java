/*
 * Holds only an extension hook whose body registers nothing with the registry.
 */
package com.selmenia.alifbeekids;

public final class ChildGender {
  private ChildGender() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
