package com.selmenia.alifbeekids;

/**
 * Protobuf type {@code UrlLocaleProto}
 */
public final class UrlLocaleProto extends
        com.google.protobuf.GeneratedMessageLite<
                UrlLocaleProto, UrlLocaleProto.Builder> implements
        // @@protoc_insertion_point(message_implements:UrlLocaleProto)
        UrlLocaleProtoOrBuilder {
    public static final int LOCALE_FIELD_NUMBER = 1;
    private int locale_;
    /**
     * <code>.LocaleProto locale = 1;</code>
     * @return The enum numeric value on the wire for locale.
     */
    @Override
    public int getLocaleValue() {
        return locale_;
    }
    /**
     * <code>.LocaleProto locale = 1;</code>
     * @return The locale.
     */
    @Override
    public LocaleProto getLocale() {
        LocaleProto result = LocaleProto.forNumber(locale_);
        return result == null ? LocaleProto.UNRECOGNIZED : result;
    }
    /**
     * <code>.LocaleProto locale = 1;</code>
     * @param value The enum numeric value on the wire for locale to set.
     */
    private void setLocaleValue(int value) {
        locale_ = value;
    }
    /**
     * <code>.LocaleProto locale = 1;</code>
     * @param value The locale to set.
     */
    private void setLocale(LocaleProto value) {
        locale_ = value.getNumber();
    }
    /**
     * <code>.LocaleProto locale = 1;</code>
     */
    private void clearLocale() {
        locale_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_ = "";
    /**
     * <code>string url = 2;</code>
     * @return The url.
     */
    @Override
    public String getUrl() {
        return url_;
    }
    /**
     * <code>string url = 2;</code>
     * @return The bytes for url.
     */
    @Override
    public com.google.protobuf.ByteString
    getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 2;</code>
     * @param value The url to set.
     */
    private void setUrl(
            String value) {
        value.getClass();
        url_ = value;
    }
    /**
     * <code>string url = 2;</code>
     */
    private void clearUrl() {
        url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 2;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
    }

    public static UrlLocaleProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UrlLocaleProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UrlLocaleProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UrlLocaleProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UrlLocaleProto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static UrlLocaleProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UrlLocaleProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UrlLocaleProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UrlLocaleProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UrlLocaleProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UrlLocaleProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static UrlLocaleProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UrlLocaleProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UrlLocaleProto}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UrlLocaleProto, Builder> implements
            // @@protoc_insertion_point(builder_implements:UrlLocaleProto)
            UrlLocaleProtoOrBuilder {
        // Construct using UrlLocaleProto.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.LocaleProto locale = 1;</code>
         * @return The enum numeric value on the wire for locale.
         */
        @Override
        public int getLocaleValue() {
            return instance.getLocaleValue();
        }
        /**
         * <code>.LocaleProto locale = 1;</code>
         * @param value The enum numeric value on the wire for locale to set.
         * @return This builder for chaining.
         */
        public Builder setLocaleValue(int value) {
            copyOnWrite();
            instance.setLocaleValue(value);
            return this;
        }
        /**
         * <code>.LocaleProto locale = 1;</code>
         * @return The locale.
         */
        @Override
        public LocaleProto getLocale() {
            return instance.getLocale();
        }
        /**
         * <code>.LocaleProto locale = 1;</code>
         * @param value The locale to set.
         * @return This builder for chaining.
         */
        public Builder setLocale(LocaleProto value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }
        /**
         * <code>.LocaleProto locale = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLocale() {
            copyOnWrite();
            instance.clearLocale();
            return this;
        }

        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        @Override
        public String getUrl() {
            return instance.getUrl();
        }
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        @Override
        public com.google.protobuf.ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }
        /**
         * <code>string url = 2;</code>
         * @param value The url to set.
         * @return This builder for chaining.
         */
        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
        /**
         * <code>string url = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }
        /**
         * <code>string url = 2;</code>
         * @param value The bytes for url to set.
         * @return This builder for chaining.
         */
        public Builder setUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UrlLocaleProto)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UrlLocaleProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "locale_",
                        "url_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UrlLocaleProto> parser = PARSER;
                if (parser == null) {
                    synchronized (UrlLocaleProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UrlLocaleProto>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:UrlLocaleProto)
    private static final UrlLocaleProto DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new UrlLocaleProto();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UrlLocaleProto.class, DEFAULT_INSTANCE);
    }

    public static UrlLocaleProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UrlLocaleProto> PARSER;

    public static com.google.protobuf.Parser<UrlLocaleProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
