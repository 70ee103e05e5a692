/*
 * A holder that cannot be instantiated, with a registration hook that does nothing.
 */
package com.selmenia.alifbeekids;

public final class SignInType {
  private SignInType() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
