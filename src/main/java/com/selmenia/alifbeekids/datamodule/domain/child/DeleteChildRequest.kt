/*
 * Wraps only the id of the child to delete.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class DeleteChildRequest(
    val childId: Long
)
