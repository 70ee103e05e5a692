/*
 * Turns the nullable syllabus DTOs from the network layer into non-null domain models, and turns
 * one domain request back into a DTO. Missing values take fixed defaults: 0 or 0L for numbers,
 * empty strings and lists, and false for flags. The exceptions are version (1), group (1), mode
 * ("Free") and active (true). SyllabusRes mapping hands each list element to the per-type mappers
 * below. The activity-type, screen-mode and content-type strings are converted by helpers from the
 * common package.
 */
package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.setScreenMode
import com.selmenia.alifbeekids.datamodule.common.setActivityType
import com.selmenia.alifbeekids.datamodule.common.stringToContentType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityMetaRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.ActivityUrlRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryRows
import com.selmenia.alifbeekids.datamodule.domain.syllabus.DynamicContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategoryRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressReq
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubmitProgressRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.TestActivityRes
import com.selmenia.alifbeekids.datamodule.dto.syllabus.ActivityMetaResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.ActivityResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.ActivityUrlResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.CategoryResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.CategoryRowsDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.DynamicContentDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SubCategoryResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SubmitProgressReqDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SubmitProgressResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.SyllabusResDto
import com.selmenia.alifbeekids.datamodule.dto.syllabus.TestActivityResDto

/**
 * Each of the five lists is mapped element by element in order, and a null list becomes an empty
 * one. Callers therefore never have to tell an absent section from an empty one.
 */
fun SyllabusResDto.toDomain(): SyllabusRes {
    return SyllabusRes(
        categoryRows = categoryRows?.map { it.toDomain() } ?: emptyList(),
        categories = categories?.map { it.toDomain() } ?: emptyList(),
        subCategories = subCategories?.map { it.toDomain() } ?: emptyList(),
        activities = activities?.map { it.toDomain() } ?: emptyList(),
        dynamicContent = dynamicContent?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * A missing row becomes 0 and a missing title becomes an empty string.
 */
fun CategoryRowsDto.toDomain() = CategoryRows(
    row = row ?: 0,
    title = title.orEmpty()
)

/**
 * A group that is present but blank or non-numeric after trimming makes toInt throw
 * NumberFormatException rather than fall back to 1. A missing row becomes 0, as in CategoryRows.
 */
fun CategoryResDto.toDomain() = CategoryRes(
    id = id ?: 0,
    order = order ?: 0,
    slug = slug.orEmpty(),
    title = title.orEmpty(),
    row = row?.toInt() ?: 0,
    // Group arrives as a numeric string; missing group defaults to 1
    group = group?.trim()?.toInt() ?: 1,
    sound = sound.orEmpty(),
    thumbnail = thumbnail.orEmpty(),
    backgroundColor1 = backgroundColor1.orEmpty(),
    backgroundColor2 = backgroundColor2.orEmpty(),
    mode = mode ?: "Free",
    active = active ?: true
)

/**
 * Missing ids become 0L rather than 0, matching the Long id fields. A sub category with no
 * categoryId gets 0L instead of being dropped.
 */
fun SubCategoryResDto.toDomain() = SubCategoryRes(
    id = id ?: 0L,
    order = order ?: 0,
    slug = slug.orEmpty(),
    title = title.orEmpty(),
    icon = icon.orEmpty(),
    categoryId = categoryId ?: 0L
)

/**
 * Version defaults to 1 where the other numbers default to 0. All three flags default to false, so
 * an activity whose unlocked field is missing maps as locked. activityMeta may be null here, which
 * the nullable-receiver mapper below handles.
 */
fun ActivityResDto.toDomain() = ActivityRes(
    id = id ?: 0L,
    order = order ?: 0,
    subCategoryId = subCategoryId ?: 0L,
    activityId = activityId ?: 0L,
    type = type.setActivityType(),
    fileName = fileName.orEmpty(),
    version = version ?: 1,

    iconUrl = iconUrl.orEmpty(),
    streamUrl = streamUrl.orEmpty(),
    finished = finished ?: false,
    unlocked = unlocked ?: false,
    hasMusic = hasMusic ?: false,
    activityMeta = activityMeta.toDomain(),

    level = level.orEmpty()
)

/**
 * The receiver is nullable, so a missing metadata object still yields a value: size 0f, and
 * whatever setScreenMode returns for null. Both ActivityRes and TestActivityRes mapping call this
 * without a null check.
 */
fun ActivityMetaResDto?.toDomain() = ActivityMetaRes(
    size = this?.size ?: 0f,
    screenMode = this?.screenMode.setScreenMode()
)

/**
 * Mapping is element by element and keeps list order. The metadata is passed positionally as the
 * last argument.
 */
fun List<TestActivityResDto>.toDomain(): List<TestActivityRes> =
    map { dto ->
        TestActivityRes(
            activityId = dto.activityId ?: 0,
            assetsVer = dto.assetsVer ?: 0,
            collectionActivityId = dto.collectionActivityId ?: 0,
            activityType = dto.activityType.setActivityType(),
            fileName = dto.fileName.orEmpty(),
            createdAt = dto.createdAt.orEmpty(),
            updatedAt = dto.updatedAt.orEmpty(),
            path = dto.path.orEmpty(),
            iconName = dto.iconName.orEmpty(),
            iconPath = dto.iconPath.orEmpty(),
            collectionName = dto.collectionName.orEmpty(),
            categoryOrder = dto.categoryOrder ?: 0,
            collectionOrder = dto.collectionOrder ?: 0,
            activityOrder = dto.activityOrder ?: 0,
            dto.activityMeta.toDomain()
        )
    }

/**
 * A null URL becomes an empty string, the same result as orEmpty gives elsewhere.
 */
fun ActivityUrlResDto.toDomain() = ActivityUrlRes(
    activityUrl = activityUrl ?: ""
)

/**
 * This is the only mapper that goes from domain to DTO. All six fields are copied unchanged, with
 * no defaults applied.
 */
fun SubmitProgressReq.toDto() = SubmitProgressReqDto(
    childId = childId,
    subCategoriesActivitiesId = subCategoriesActivitiesId,
    elapsedTime = elapsedTime,
    isGameFinished = isGameFinished,
    sessionId = sessionId,
    previousActivityId = previousActivityId,
)

/**
 * A missing inserted field reads as false, so it cannot be told apart from an explicit false.
 */
fun SubmitProgressResDto.toDomain() = SubmitProgressRes(
    inserted = inserted ?: false
)

/**
 * title is a nested object that may be null, and then every language field becomes an empty
 * string. For example, a title with only en set gives titleEn filled and the other five titles as
 * "". A null id list becomes an empty list.
 */
fun DynamicContentDto.toDomain() = DynamicContent(
    slug = slug.orEmpty(),
    type = type.stringToContentType(),
    titleAr = title?.ar.orEmpty(),
    titleEn = title?.en.orEmpty(),
    titleTr = title?.tr.orEmpty(),
    titleEs = title?.es.orEmpty(),
    titleUz = title?.uz.orEmpty(),
    titleDe = title?.de.orEmpty(),
    subCategoriesActivitiesIds = subCategoriesActivitiesIds ?: emptyList()
)
