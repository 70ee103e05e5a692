@file:JvmName("UrlLocaleProtoKtKt")

package com.selmenia.alifbeekids

/**
 * Constructs a new [UrlLocaleProto] using the [UrlLocaleProto] DSL.
 */
@kotlin.jvm.JvmName("-initializeurlLocaleProto")
public inline fun urlLocaleProto(block: UrlLocaleProtoKt.Dsl.() -> kotlin.Unit): UrlLocaleProto =
    UrlLocaleProtoKt.Dsl._create(UrlLocaleProto.newBuilder()).apply { block() }._build()

/**
 * Constructs a new instance of [UrlLocaleProto] based on the current value using the UrlLocaleProto
 * DSL.
 */
@kotlin.jvm.JvmSynthetic
public inline fun UrlLocaleProto.copy(block: UrlLocaleProtoKt.Dsl.() -> kotlin.Unit): UrlLocaleProto =
    UrlLocaleProtoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
