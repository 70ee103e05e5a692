/*
 * Converts Room entity rows into syllabus domain objects, and saved activities back into entities.
 * Each mapper copies fields one to one and fills nullable entity values with defaults. Stored type
 * and mode values are turned into domain values through setActivityType, setScreenMode and
 * getCategoryType.
 */
package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.setScreenMode
import com.selmenia.alifbeekids.datamodule.common.setActivityType
import com.selmenia.alifbeekids.datamodule.common.getCategoryType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCat
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity

/**
 * Null fileName, iconUrl, streamUrl and level become empty strings, a null version becomes 1 and a
 * null size becomes 0.1F.
 */
fun SubCategoryActivityEntity.toDomain() = SubCatAct(
    id = id,
    order = order,
    subCategoryId = subCategoryId,
    activityId = activityId,
    type = type.setActivityType(),
    fileName = fileName ?: "",
    version = version ?: 1,
    iconUrl = iconUrl ?: "",
    streamUrl = streamUrl ?: "",
    finished = finished,
    unlocked = unlocked,
    hasMusic = hasMusic,
    oldVersion = oldVersion,
    size = size ?: 0.1F,
    screenMode = screenMode.setScreenMode(),
    level = level ?: ""
)

/**
 * Copies every field unchanged, including the finished and total activity counts.
 */
fun SubCategoryEntity.toDomain() = SubCat(
    id = id, order = order, slug = slug, title = title, icon = icon,
    categoryId = categoryId,
    finishedActivities = finishedActivities,
    allActivities = allActivities, hasMusic = hasMusic,
)

/**
 * The last argument is positional: row is widened to Long for the parameter after active.
 */
fun CategoryEntity.toDomain() = Category(
    id = id,
    order = order,
    slug = slug,
    title = title,
    sound = sound,
    mode = mode.getCategoryType(),
    hasMusic = hasMusic,
    thumbnail = thumbnail,
    backgroundColor1 = backgroundColor1,
    backgroundColor2 = backgroundColor2,
    group = group,
    active = active,
    row.toLong()
)

/**
 * Arguments are positional, so their order must match SavedAct's constructor; only a null thumbUrl
 * gets a default, the empty string.
 */
fun SavedActivityEntity.toDomain() = SavedAct(
    id,
    actVersion,
    thumbUrl ?: "",
    sizeInMb,
    isChecked
)

/**
 * thumbUrl passes through as is, so one that was read as null and turned into an empty string is
 * saved back as empty, not null.
 */
fun SavedAct.toDto() = SavedActivityEntity(
    id,
    actVersion,
    thumbUrl,
    sizeInMb,
    isChecked
)
