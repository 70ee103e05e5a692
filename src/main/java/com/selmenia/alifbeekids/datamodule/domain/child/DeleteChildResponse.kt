/*
 * Holds one Boolean, deleted, as the result of a delete.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class DeleteChildResponse(
    val deleted: Boolean
)
