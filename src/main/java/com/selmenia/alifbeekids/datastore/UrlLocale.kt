/*
 * Pairs a LocaleEnum with a URL string; generated equality compares both fields.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

data class UrlLocale(
    val locale: LocaleEnum,
    val url: String
)
