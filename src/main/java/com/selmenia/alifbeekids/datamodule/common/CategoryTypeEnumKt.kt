/*
 * Classifies categories and parses their strings.
 */
package com.selmenia.alifbeekids.datamodule.common

val CategoryTypeEnum.isFree: Boolean
    get() = this == CategoryTypeEnum.Free

val CategoryTypeEnum.isPath: Boolean
    get() = this == CategoryTypeEnum.Path

/**
 * This comparison is case-sensitive: only exactly "Free" gives Free, so "free" gives Path.
 */
fun String.getCategoryType() =
    if (this == CategoryTypeEnum.Free.value)
        CategoryTypeEnum.Free
    else CategoryTypeEnum.Path
