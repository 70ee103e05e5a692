package com.selmenia.alifbeekids.datalayer.models.common

import com.google.gson.annotations.SerializedName

enum class ActivityType {
    @SerializedName("audio")
    AUDIO {
        override fun getNameValue(): String = "audio"

        override fun getStringValue(): String = "Song"
    },
    @SerializedName("video")
    VIDEO {
        override fun getNameValue(): String = "video"

        override fun getStringValue(): String = "Video"
    },
    /**
     * The wire value "other_html" maps to GAME.
     */
    @SerializedName("other_html")
    GAME {
        override fun getNameValue(): String = "other_html"

        override fun getStringValue(): String = "Game"
    };

    abstract fun getNameValue(): String
    abstract fun getStringValue(): String
}
