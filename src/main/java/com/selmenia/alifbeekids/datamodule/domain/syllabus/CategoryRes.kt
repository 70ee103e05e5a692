/*
 * Flat category record holding ordering, row and group placement, media references, two colour
 * strings and an active flag.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class CategoryRes(
    val id: Long,
    val order: Int,
    val slug: String,
    val title: String,
    val row: Int,
    val group: Int,
    val sound: String,
    val thumbnail: String,
    val backgroundColor1: String,
    val backgroundColor2: String,
    val mode: String,
    val active: Boolean
)
