package com.selmenia.alifbeekids.datalayer.models.common

import com.google.gson.annotations.SerializedName

enum class GenderEnum {

    @SerializedName("f")
    Female {
        override fun getStringValue(): String {
            return "f"
        }
    },
    @SerializedName("m")
    Male {
        override fun getStringValue(): String {
            return "m"
        }
    },
    @SerializedName("n")
    Non {
        override fun getStringValue(): String {
            return "n"
        }
    };

    abstract fun getStringValue(): String
}
