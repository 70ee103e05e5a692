/*
 * Maps a user record for Gson; the JSON keys id and role are read into userId and type.
 */
package com.selmenia.alifbeekids.datalayer.models.user

import com.google.gson.annotations.SerializedName

class UserModel {
    data class User(
        @SerializedName("id")
        var userId: Long,
        @SerializedName("email")
        var email: String,
        @SerializedName("role")
        var type: String,
        @SerializedName("classroomId")
        var classroomId: Long,
    )
}
