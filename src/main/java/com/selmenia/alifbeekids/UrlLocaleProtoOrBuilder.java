package com.selmenia.alifbeekids;

/**
 * Shared read-only view, implemented by both UrlLocaleProto and its Builder; getLocale() maps
 * unknown wire numbers to UNRECOGNIZED.
 */
public interface UrlLocaleProtoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UrlLocaleProto)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.LocaleProto locale = 1;</code>
     * @return The enum numeric value on the wire for locale.
     */
    int getLocaleValue();
    /**
     * <code>.LocaleProto locale = 1;</code>
     * @return The locale.
     */
    LocaleProto getLocale();

    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    String getUrl();
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
    getUrlBytes();
}
