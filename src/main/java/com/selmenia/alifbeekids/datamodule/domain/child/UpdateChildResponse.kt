/*
 * Holds one Boolean, updated, as the result of an update.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class UpdateChildResponse(
    val updated: Boolean
)
