/*
 * Maps child records between domain types and network DTOs, converting birth dates between a
 * (year, month) pair and a "YYYY-MM" string. toPickerNumbers parses incoming strings into the pair
 * that ChildResponse holds. toDate formats a pair back into a string for the ChildRequest and
 * ChildEditAddRequest DTOs. Null DTO fields are replaced with 0, empty or false defaults.
 */
package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.getChildGenderByGenderString
import com.selmenia.alifbeekids.datamodule.domain.child.ChildAddResponse
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildRequest
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.UpdateChildResponse
import com.selmenia.alifbeekids.datamodule.dto.child.ChildAddResponseDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildEditAddRequestDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildRequestDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildResponseDto
import com.selmenia.alifbeekids.datamodule.dto.child.DeleteChildDto
import com.selmenia.alifbeekids.datamodule.dto.child.DeleteChildRequestDto
import com.selmenia.alifbeekids.datamodule.dto.child.UpdateChildResponseDto

/**
 * Formats first as the year and second as the month, zero-padding one-digit months: Pair(2015, 3)
 * gives "2015-03" and Pair(2015, 12) gives "2015-12". A year whose text is not four characters
 * long, or a month of three or more digits, falls back to the fixed "2010-01". So Pair(0, 0) from
 * toPickerNumbers becomes "2010-01".
 */
fun Pair<Int, Int>.toDate(): String {
    val year = first.toString()
    val month = second.toString()

    return if (year.length == 4) {
        when (month.length) {
            2 -> {
                "$year-$month"
            }
            1 -> {
                "$year-0$month"
            }
            else -> {
                "2010-01"
            }
        }
    } else {
        "2010-01"
    }
}

fun ChildRequest.toDto() = ChildRequestDto(
    name, gender.value, birthDate.toDate(), timeLimit
)

/**
 * Surrounding spaces are trimmed first. Null, empty, or text that does not split into exactly two
 * parts on "-" gives Pair(0, 0): "2015-03" gives Pair(2015, 3), while "2015" or "2015-03-01" gives
 * Pair(0, 0). Leading zeros are dropped here, and toDate restores them for months.
 */
fun String?.toPickerNumbers(): Pair<Int, Int> = if (this.isNullOrEmpty()) {
    Pair(0, 0)
} else {
    val pair = this.trim().split("-").map { it.toIntOrNull() }
    if (pair.size == 2) Pair(pair[0]!!, pair[1]!!) else Pair(0, 0)
}

/**
 * Missing fields default to 0 or an empty name, and the birth date falls back through
 * toPickerNumbers; gender resolution is left to getChildGenderByGenderString.
 */
fun ChildResponseDto.toDomain() = ChildResponse(
    childId = childId ?: 0L,
    name = name ?: "",
    gender = gender.getChildGenderByGenderString(),
    birthDate = birthDate.toPickerNumbers(),
    totalElapsedTime = totalElapsedTime ?: 0,
    timeLimit = timeLimit ?: 0L,
    dailyElapsedTime = dailyElapsedTime ?: 0L,
)

fun getChildrenDomainList(childrenDtoList: List<ChildResponseDto>?): List<ChildResponse>? =
    childrenDtoList?.map { childResponseDto -> childResponseDto.toDomain() }

fun ChildEditAddRequest.toDto() = ChildEditAddRequestDto(
    id = id,
    name = name,
    gender = gender.value,
    birthDate = birthDate.toDate(),
    timeLimit = timeLimit,
)

fun DeleteChildRequest.toDto() = DeleteChildRequestDto(
    childId = childId
)

/**
 * Nullable flags and ids default to false or 0L, here and in the two mappers below.
 */
fun UpdateChildResponseDto.toDomain() =
    UpdateChildResponse(updated = updated ?: false)

fun ChildAddResponseDto.toDomain() =
    ChildAddResponse(childId = childId ?: 0L)

fun DeleteChildDto.toDomain() =
    DeleteChildResponse(deleted = deleted ?: false)
