/*
 * Parses view type strings case-insensitively; null or any string other than "premium" or "single"
 * yields Multi.
 */
package com.selmenia.alifbeekids.datamodule.common

fun String?.stringToViewTypes(): ParentAreaViewTypes = when {
    this.equals(ParentAreaViewTypes.Premium.value, ignoreCase = true) -> ParentAreaViewTypes.Premium
    this.equals(ParentAreaViewTypes.Single.value, ignoreCase = true) -> ParentAreaViewTypes.Single
    else -> ParentAreaViewTypes.Multi
}
