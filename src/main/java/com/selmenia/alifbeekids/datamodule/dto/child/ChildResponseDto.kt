/*
 * Gson maps a child's JSON record onto these fields; only the key id is renamed, to childId.
 */
package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so keys missing from the JSON stay null.
 */
data class ChildResponseDto(
    @SerializedName("id")
    var childId: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("totalElapsedTime")
    var totalElapsedTime: Int? = null,
    @SerializedName("timeLimit")
    var timeLimit: Long? = null,
    @SerializedName("dailyElapsedTime")
    var dailyElapsedTime: Long? = null,
)
