/*
 * Lists the three activity kinds, pairing each wire value that Gson reads with a label for
 * display.
 */
package com.selmenia.alifbeekids.datalayer.models.common

import com.google.gson.annotations.SerializedName

enum class ActivityType {
    @SerializedName("audio")
    AUDIO {
        override val nameValue: String get() = "audio"

        override val stringValue: String get() = "Song"
    },
    @SerializedName("video")
    VIDEO {
        override val nameValue: String get() = "video"

        override val stringValue: String get() = "Video"
    },
    /**
     * The JSON value "other_html" deserializes to GAME, so this constant's name differs from its
     * wire value.
     */
    @SerializedName("other_html")
    GAME {
        override val nameValue: String get() = "other_html"

        override val stringValue: String get() = "Game"
    };

    /**
     * nameValue returns the same string as the constant's SerializedName.
     */
    abstract val nameValue: String
    abstract val stringValue: String
}
