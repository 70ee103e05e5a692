/*
 * Room row for dynamic content: one title per language plus a single string holding sub category
 * activity ids.
 */
package com.selmenia.alifbeekids.datamodule.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DynamicContentEntity(
    @PrimaryKey(autoGenerate = true)  val id: Long = 0, val slug: String, val type : String, val titleAr: String, val titleEn: String, val titleTr: String,
    val titleEs: String, val titleUz: String, val titleDe: String, val subCategoriesActivitiesIds: String
         )
