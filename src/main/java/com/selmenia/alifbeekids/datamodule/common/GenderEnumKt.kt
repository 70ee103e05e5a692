/*
 * Gives gender codes as strings and parses them back case-insensitively.
 */
package com.selmenia.alifbeekids.datamodule.common

fun getFemaleGender() = GenderEnum.Female.value

fun getMaleGender() = GenderEnum.Male.value

fun getNonGender() = GenderEnum.Non.value

fun String?.isFemale() = this?.equals(GenderEnum.Female.value, ignoreCase = true) == true

fun String?.isMale() = this?.equals(GenderEnum.Male.value, ignoreCase = true) == true

/**
 * Null, "n" and any unknown code all fall back to Female, so this never returns Non.
 */
fun String?.getChildGenderByGenderString(): GenderEnum = when {
    this.isFemale() -> GenderEnum.Female
    this.isMale() -> GenderEnum.Male
    else -> GenderEnum.Female
}
