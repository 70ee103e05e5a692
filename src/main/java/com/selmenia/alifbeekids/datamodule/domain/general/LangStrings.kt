/*
 * Holds one text in each of six languages, one field per language code.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class LangStrings(
    val en: String,
    val ar: String,
    val tr: String,
    val es: String,
    val uz: String,
    val de: String
)
