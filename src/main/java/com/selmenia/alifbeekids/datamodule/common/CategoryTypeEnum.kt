/*
 * Two category kinds whose string values equal their own names.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class CategoryTypeEnum(val value: String) {
    Free(value = "Free"),
    Path(value = "Path")
}
