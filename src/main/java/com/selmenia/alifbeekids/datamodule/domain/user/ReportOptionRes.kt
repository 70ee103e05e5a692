/*
 * Response holding one Boolean, added, with value-based equality from the data class.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class ReportOptionRes(
    val added: Boolean
)
