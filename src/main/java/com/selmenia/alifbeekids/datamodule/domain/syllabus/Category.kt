/*
 * Mostly immutable data class; hasMusic, active and row are var, and since hashCode includes them,
 * mutating an instance held in a hash set or map breaks its lookup.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum

data class Category(
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val sound: String,
    val mode: CategoryTypeEnum,
    var hasMusic: Boolean,
    val thumbnail: String,
    val backgroundColor1: String,
    val backgroundColor2: String,
    val group: Int,
    var active: Boolean,
    var row: Long
)
