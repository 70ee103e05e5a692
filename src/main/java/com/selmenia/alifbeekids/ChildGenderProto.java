/*
 * Maps a three-valued gender field between protobuf wire numbers and Java constants. forNumber
 * turns a number into a constant and getNumber turns it back. The value map and the verifier both
 * go through forNumber, so protobuf lite parsing and range checks always agree. Numbers outside 0
 * to 2 give null, not UNRECOGNIZED.
 */
package com.selmenia.alifbeekids;

public enum ChildGenderProto implements com.google.protobuf.Internal.EnumLite {
  NONE(0),
  MALE(1),
  FEMALE(2),
  UNRECOGNIZED(-1),
  ;

  public static final int NONE_VALUE = 0;
  public static final int MALE_VALUE = 1;
  public static final int FEMALE_VALUE = 2;


  /**
   * UNRECOGNIZED stores -1, but that value is never returned; asking for it throws, so callers
   * must check for UNRECOGNIZED before writing the number out.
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
  public static ChildGenderProto valueOf(int value) {
    return forNumber(value);
  }

  public static ChildGenderProto forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return MALE;
      case 2: return FEMALE;
      // Any other number, for example 3 or -1, yields null, and isInRange then reports it as out
      // of range.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ChildGenderProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChildGenderProto> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChildGenderProto>() {
          public ChildGenderProto findValueByNumber(int number) {
            return ChildGenderProto.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ChildGenderProtoVerifier.INSTANCE;
  }

  private static final class ChildGenderProtoVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ChildGenderProtoVerifier();
          public boolean isInRange(int number) {
            return ChildGenderProto.forNumber(number) != null;
          }
        };

  private final int value;

  private ChildGenderProto(int value) {
    this.value = value;
  }
}
