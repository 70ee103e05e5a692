/*
 * Reads the new child's id from JSON "id". The field is null when the key is absent.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class ChildAddResponseDto(
    @SerializedName("id") val childId: Long? = null,
)
