/*
 * Holds Android app version, minimum version, store update link and social settings.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class AndroidPlatform(
    val social: Social,
    val appVersion: String,
    val minVersion: String,
    val updateStoreUrl: String
)
