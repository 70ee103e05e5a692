/*
 * Maps the language codes used in protobuf messages to enum constants and back. forNumber is the
 * single lookup: the deprecated valueOf, the value map and the verifier all delegate to it, so a
 * constant added here also needs a case in its switch.
 */
package com.selmenia.alifbeekids;

public enum LocaleProto implements com.google.protobuf.Internal.EnumLite {
  EN(0),
  AR(1),
  TR(2),
  ES(3),
  UZ(4),
  DE(5),
  /**
   * Stands for a wire number that matches no constant; its -1 is never returned, because getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int EN_VALUE = 0;
  public static final int AR_VALUE = 1;
  public static final int TR_VALUE = 2;
  public static final int ES_VALUE = 3;
  public static final int UZ_VALUE = 4;
  public static final int DE_VALUE = 5;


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
  public static LocaleProto valueOf(int value) {
    return forNumber(value);
  }

  public static LocaleProto forNumber(int value) {
    switch (value) {
      case 0: return EN;
      case 1: return AR;
      case 2: return TR;
      case 3: return ES;
      case 4: return UZ;
      case 5: return DE;
      // Numbers without a case give null, not UNRECOGNIZED; for example, forNumber(6) is null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<LocaleProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      LocaleProto> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<LocaleProto>() {
          public LocaleProto findValueByNumber(int number) {
            return LocaleProto.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return LocaleProtoVerifier.INSTANCE;
  }

  private static final class LocaleProtoVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LocaleProtoVerifier();
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant, so 0 to 5 pass while 6
            // and -1 fail.
            return LocaleProto.forNumber(number) != null;
          }
        };

  private final int value;

  private LocaleProto(int value) {
    this.value = value;
  }
}
