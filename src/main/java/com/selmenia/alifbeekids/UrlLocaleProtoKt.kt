/*
 * Provides a builder-style Kotlin DSL for UrlLocaleProto messages. Dsl wraps one protobuf builder,
 * its properties read and write that builder's url and locale fields, and _build returns the
 * finished message. The constructor is private, so instances come only from _create; a caller's
 * block edits the wrapped builder before _build is called. locale and localeValue write the same
 * field, as an enum or as its numeric wire value.
 */
package com.selmenia.alifbeekids

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object UrlLocaleProtoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.selmenia.alifbeekids.UrlLocaleProto.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline functions call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.selmenia.alifbeekids.UrlLocaleProto.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.selmenia.alifbeekids.UrlLocaleProto = _builder.build()

    /**
     * <code>string url</code>
     */
    var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.url
      @JvmName("setUrl")
      set(value) {
        _builder.url = value
      }
    /**
     * <code>string url</code>
     */
    fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * <code>.com.selmenia.alifbeekids.LocaleProto locale</code>
     */
    var locale: com.selmenia.alifbeekids.LocaleProto
      @JvmName("getLocale")
      get() = _builder.locale
      @JvmName("setLocale")
      set(value) {
        _builder.locale = value
      }
    /**
     * <code>.com.selmenia.alifbeekids.LocaleProto locale</code>
     */
    fun clearLocale() {
      _builder.clearLocale()
    }
    /**
     * <code>.com.selmenia.alifbeekids.LocaleProto locale</code>
     * @return The enum numeric value on the wire for locale.
     */
    var localeValue: kotlin.Int
      /**
       * Unlike locale, this can carry numbers the enum does not name.
       */
      @JvmName("getLocaleValue")
      get() = _builder.localeValue
      @JvmName("setLocaleValue")
      set(value) {
        _builder.localeValue = value
      }
  }
}
