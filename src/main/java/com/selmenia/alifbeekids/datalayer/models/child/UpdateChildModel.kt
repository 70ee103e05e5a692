/*
 * This response wrapper's payload holds a single boolean, which Gson reads from the JSON "updated"
 * key.
 */
package com.selmenia.alifbeekids.datalayer.models.child

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class UpdateChildModel : BaseResponse<UpdateChildModel.Response>() {
    data class Response(
        @SerializedName("updated") var updated: Boolean,
    )
}
