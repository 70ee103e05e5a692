/*
 * Maps sign-in method numbers in protobuf messages to EMAIL, FACEBOOK or GOOGLE and back. Every
 * lookup path, including the deprecated valueOf, the value map and the verifier, ends in
 * forNumber's switch.
 */
package com.selmenia.alifbeekids;

public enum SignInTypeProto implements com.google.protobuf.Internal.EnumLite {
  EMAIL(0),
  FACEBOOK(1),
  GOOGLE(2),
  /**
   * Placeholder for a number with no matching constant; getNumber refuses it rather than expose
   * -1.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int EMAIL_VALUE = 0;
  public static final int FACEBOOK_VALUE = 1;
  /**
   * Each _VALUE equals the argument passed to its constant and to its case in forNumber; changing
   * only one of them breaks the match.
   */
  public static final int GOOGLE_VALUE = 2;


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
  public static SignInTypeProto valueOf(int value) {
    return forNumber(value);
  }

  public static SignInTypeProto forNumber(int value) {
    switch (value) {
      case 0: return EMAIL;
      case 1: return FACEBOOK;
      case 2: return GOOGLE;
      // Any number other than 0, 1 or 2 yields null, as forNumber(3) does.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<SignInTypeProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      SignInTypeProto> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<SignInTypeProto>() {
          public SignInTypeProto findValueByNumber(int number) {
            return SignInTypeProto.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return SignInTypeProtoVerifier.INSTANCE;
  }

  private static final class SignInTypeProtoVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SignInTypeProtoVerifier();
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2, because forNumber returns a constant for exactly those
            // numbers.
            return SignInTypeProto.forNumber(number) != null;
          }
        };

  private final int value;

  private SignInTypeProto(int value) {
    this.value = value;
  }
}
