/*
 * Gson fills this response wrapper's payload from a JSON object, mapping its "id" key to childId.
 */
package com.selmenia.alifbeekids.datalayer.models.child

import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.google.gson.annotations.SerializedName

class ChildAddModel : BaseResponse<ChildAddModel.Response>() {

    data class Response(
        @SerializedName("id") var childId: Long
    )
}
