/*
 * Gson reads the changed flag from JSON; an absent key leaves it null.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

import com.google.gson.annotations.SerializedName

class CustomizeSyllabusResDto(
    @SerializedName("changed") val changed : Boolean? = null
)
