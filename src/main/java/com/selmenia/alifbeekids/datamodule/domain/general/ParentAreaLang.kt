/*
 * Holds a separate list of ParentArea sections for each of six language codes.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class ParentAreaLang(
    val ar: List<ParentArea>,
    val en: List<ParentArea>,
    val tr: List<ParentArea>,
    val es: List<ParentArea>,
    val uz: List<ParentArea>,
    val de: List<ParentArea>
)
