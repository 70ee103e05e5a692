/*
 * Carries one child id, written or read under the JSON key id.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class DeleteChildRequestDto(
    @SerializedName("id")
    var childId: Long? = null,
)
