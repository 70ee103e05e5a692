/*
 * Pairs a row number with its title; row is Long, like PathContent.row.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class CategoryRows(
    val row: Long,
    val title: String
)
