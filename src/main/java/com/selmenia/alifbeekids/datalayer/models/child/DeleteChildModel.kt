/*
 * This response wrapper's payload holds a single boolean, which Gson reads from the JSON "deleted"
 * key.
 */
package com.selmenia.alifbeekids.datalayer.models.child

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteChildModel : BaseResponse<DeleteChildModel.Response>() {
    data class Response(
        @SerializedName("deleted") var deleted: Boolean,
    )
}
