/*
 * Maps payment status numbers in protobuf messages to EXPIRED or PREMIUM and back. forNumber is
 * the single lookup behind valueOf, the value map and the verifier, so any new status needs a
 * constant, a _VALUE field and a switch case, all with the same number.
 */
package com.selmenia.alifbeekids;

public enum PaymentStatusProto implements com.google.protobuf.Internal.EnumLite {
  EXPIRED(0),
  PREMIUM(1),
  /**
   * Covers numbers other than 0 and 1; asking it for its number throws instead of returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int EXPIRED_VALUE = 0;
  public static final int PREMIUM_VALUE = 1;


  /**
   * Only UNRECOGNIZED throws here, because its -1 is not a real wire value.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PaymentStatusProto valueOf(int value) {
    return forNumber(value);
  }

  public static PaymentStatusProto forNumber(int value) {
    switch (value) {
      case 0: return EXPIRED;
      case 1: return PREMIUM;
      // Unknown numbers give null: forNumber(2) is null, so isInRange(2) is false.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PaymentStatusProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PaymentStatusProto> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PaymentStatusProto>() {
          public PaymentStatusProto findValueByNumber(int number) {
            return PaymentStatusProto.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PaymentStatusProtoVerifier.INSTANCE;
  }

  private static final class PaymentStatusProtoVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PaymentStatusProtoVerifier();
          public boolean isInRange(int number) {
            return PaymentStatusProto.forNumber(number) != null;
          }
        };

  private final int value;

  private PaymentStatusProto(int value) {
    this.value = value;
  }
}
