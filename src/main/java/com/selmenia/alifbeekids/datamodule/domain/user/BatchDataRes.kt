/*
 * Wraps a single Long sessionId and no other field.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class BatchDataRes(
    val sessionId: Long,
)
