/*
 * Builds UserPreferences through a DSL: each function wraps a builder in UserPreferencesKt.Dsl,
 * runs the caller's block on it, then calls _build to return the finished object.
 */
package com.selmenia.alifbeekids

@kotlin.jvm.JvmName("_initializeuserPreferences")
public inline fun userPreferences(block: com.selmenia.alifbeekids.UserPreferencesKt.Dsl.() -> Unit): com.selmenia.alifbeekids.UserPreferences =
    com.selmenia.alifbeekids.UserPreferencesKt.Dsl._create(com.selmenia.alifbeekids.UserPreferences.newBuilder()).apply { block() }._build()

/**
 * Unlike userPreferences, which starts from newBuilder(), copy starts from this instance's
 * toBuilder().
 */
@kotlin.jvm.JvmSynthetic
public inline fun UserPreferences.copy(block: com.selmenia.alifbeekids.UserPreferencesKt.Dsl.() -> Unit): com.selmenia.alifbeekids.UserPreferences =
    com.selmenia.alifbeekids.UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
