/*
 * Child details that both sign-up bodies nest under "child". It has no id, unlike
 * ChildEditAddRequestDto.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

data class ChildRequestDto(
    @SerializedName("name") val name: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("birthDate") val birthDate: String,
    @SerializedName("timeLimit") val timeLimit: Long,
)
