/*
 * A holder class whose extension hook adds nothing to the given registry.
 */
package com.selmenia.alifbeekids;

public final class PaymentStatus {
  private PaymentStatus() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
