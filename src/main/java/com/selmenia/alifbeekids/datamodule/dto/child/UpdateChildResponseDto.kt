package com.selmenia.alifbeekids.datamodule.dto.child

import com.google.gson.annotations.SerializedName

//"updated": true / false
data class UpdateChildResponseDto (
    @SerializedName( "updated" )
    var updated: Boolean? = null,
)
