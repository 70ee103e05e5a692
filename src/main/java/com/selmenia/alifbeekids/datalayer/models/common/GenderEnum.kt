/*
 * Maps the gender codes "f", "m" and "n" to constants for Gson.
 */
package com.selmenia.alifbeekids.datalayer.models.common

import com.google.gson.annotations.SerializedName

enum class GenderEnum {

    @SerializedName("f")
    Female {
        override val stringValue: String get() {
            return "f"
        }
    },
    @SerializedName("m")
    Male {
        override val stringValue: String get() {
            return "m"
        }
    },
    @SerializedName("n")
    Non {
        override val stringValue: String get() {
            return "n"
        }
    };

    /**
     * Each constant's stringValue matches its SerializedName, so Gson output and stringValue give
     * the same single letter.
     */
    abstract val stringValue: String
}
