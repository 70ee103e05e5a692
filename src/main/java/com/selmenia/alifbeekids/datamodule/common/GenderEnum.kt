/*
 * Gender choices, each stored as a single-letter string code.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class GenderEnum(val value: String) {
    Female(value = "f"),
    Male(value = "m"),
    Non(value = "n")
}
