/*
 * Reads the deleted flag from a JSON reply; null when absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class DeleteChildDto (
    @SerializedName( "deleted" )
    val deleted: Boolean? = null,
)
