package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.datamodule.common.getSignInType
import com.selmenia.alifbeekids.datamodule.common.userMusicStatus
import com.selmenia.alifbeekids.datamodule.domain.child.ActivityStats
import com.selmenia.alifbeekids.datamodule.domain.child.ActivitySummary
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.DonutChart
import com.selmenia.alifbeekids.datamodule.domain.child.SpendingTime
import com.selmenia.alifbeekids.datamodule.domain.child.WeekDay
import com.selmenia.alifbeekids.datamodule.domain.user.AdminRes
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataReq
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataRes
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizeSyllabusReq
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizeSyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizedCategory
import com.selmenia.alifbeekids.datamodule.domain.user.OfferPackage
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionReq
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionRes
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeReq
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileReq
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserRes
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneReq
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneRes
import com.selmenia.alifbeekids.datamodule.dto.child.ActivitySummaryDto
import com.selmenia.alifbeekids.datamodule.dto.child.ChildReportDto
import com.selmenia.alifbeekids.datamodule.dto.child.SpendingTimesDto
import com.selmenia.alifbeekids.datamodule.dto.user.BatchDataReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.BatchDataResDto
import com.selmenia.alifbeekids.datamodule.dto.user.CustomizeSyllabusReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.CustomizeSyllabusResDto
import com.selmenia.alifbeekids.datamodule.dto.user.CustomizedCategoryDto
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptEmailType
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptPhoneType
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptionResDto
import com.selmenia.alifbeekids.datamodule.dto.user.ResendVerifyCodeReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.ResendVerifyCodeResDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserMetaResDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserProfileReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserProfileResDto
import com.selmenia.alifbeekids.datamodule.dto.user.UserResDto
import com.selmenia.alifbeekids.datamodule.dto.user.VerifyPhoneReqDto
import com.selmenia.alifbeekids.datamodule.dto.user.VerifyPhoneResDto

/**
 * A missing id becomes 0L and a missing email becomes an empty string.
 */
fun UserResDto.toDomain() = UserRes(
    userId = this.userId ?: 0L,
    email = this.email ?: "",
)

fun UserProfileReq.toDto() = UserProfileReqDto(
    language = this.language,
    withMusic = this.withMusic,
)

fun UserProfileResDto.toDomain() = UserProfileRes(
    updated = this.updated ?: false,
)

/**
 * Admin and offer-package objects are always built, even when the DTO's nested objects are null,
 * with every field defaulted. When withMusic is absent it counts as true before going through
 * userMusicStatus. createReportContact picks the contact variant from the option type. The Phone
 * and Email variants are then filled in place with apply, and any other variant is returned
 * unchanged.
 */
fun UserMetaResDto.toDomain() = UserMetaRes(
    admin = AdminRes(
        fullAccess = this.admin?.fullAccess ?: false,
        isAdmin = this.admin?.isAdmin ?: false,
    ),
    language = LocaleEnum.getLocaleByString(this.language),
    signInType = this.signInType.getSignInType(),
    offerPackage = OfferPackage(
        packageDiscount = this.offerPackage?.packageDiscount ?: "",
        offerExpireSec = this.offerPackage?.offerExpireSec ?: 0L,
        offerExpireTime = this.offerPackage?.offerExpireTime ?: 0L,
    ),
    withMusic = userMusicStatus(this.withMusic ?: true),
    reportContact = when (val contactType = ReportContact.createReportContact(this.reportContactOption?.type)) {
        is ReportContact.Phone -> contactType.apply {
            // The phone number is passed through the setter rather than assigned directly. A
            // missing number is passed as an empty string.
            setPhoneNumber(this@toDomain.reportContactOption?.phoneNumber ?: "")
        }
        is ReportContact.Email -> contactType.apply {
            // The qualified this refers to the DTO, not the contact receiver of apply. A missing
            // email becomes an empty string.
            email = this@toDomain.reportContactOption?.email ?: ""
        }
        else -> contactType
    }
)

/**
 * Every field is copied one for one with no defaults, so nulls in the request pass straight into
 * the DTO.
 */
fun BatchDataReq.toDto() = BatchDataReqDto(
    sdk = sdk,
    model = model,
    serial = serial,
    product = product,
    version = version,
    language = language,
    appVersion = appVersion,
    countryCode = countryCode,
    installDate = installDate,
    manufacturer = manufacturer,
    screenWidth = screenWidth,
    screenHeight = screenHeight,
    totalStorage = totalStorage,
    usedStorage = usedStorage
)

/**
 * A missing session id becomes 0.
 */
fun BatchDataResDto.toDomain() = BatchDataRes(
    sessionId = this.sessionId ?: 0,
)

/**
 * Each curriculum category is converted by CustomizedCategory.toDto, and the list order is kept.
 */
fun CustomizeSyllabusReq.toDto() = CustomizeSyllabusReqDto(
    id = this.id,
    curriculum = this.curriculum.map { it.toDto() }
)

fun CustomizedCategory.toDto() = CustomizedCategoryDto(
    categoryId = this.categoryId,
    active = this.active,
)

fun CustomizeSyllabusResDto.toDomain() = CustomizeSyllabusRes(
    changed = this.changed ?: false,
)

/**
 * The phone and email report options map to separate DTO types, so the caller picks the DTO by the
 * request subtype.
 */
fun ReportOptionReq.PhoneType.toDto() = ReportOptPhoneType(
    phone = this.phone
)

fun ReportOptionReq.EmailType.toDto() = ReportOptEmailType(
    email = this.email
)

fun ReportOptionResDto.toDomain() = ReportOptionRes(
    added = this.added ?: false
)

fun VerifyPhoneReq.toDto() = VerifyPhoneReqDto(
    code = this.code
)

fun VerifyPhoneResDto.toDomain() = VerifyPhoneRes(
    verified = this.verified ?: false
)

fun ResendVerifyCodeReq.toDto() = ResendVerifyCodeReqDto(
    phone = this.phone
)

fun ResendVerifyCodeResDto.toDomain() = ResendVerifyCodeRes(
    resend = this.resend ?: false
)

/**
 * A null stats or chart block yields zeroed objects, and a null summary list yields an empty list.
 * Spending times always produce one entry for each weekday, whatever the DTO holds.
 */
fun ChildReportDto.toDomain() = ChildReport(
    activityStats = ActivityStats(
        totalActivities = this.activityStats?.totalActivities ?: 0L,
        learningTime = this.activityStats?.learningTime ?: 0L,
    ),
    donutChart = DonutChart(
        interactiveActivitiesPercentage = this.chart?.interactiveActivitiesPercentage ?: 0,
        videosActivitiesPercentage = this.chart?.videosActivitiesPercentage ?: 0,
    ),
    activitySummary = this.activitySummary?.map { it.toDomain() } ?: emptyList(),
    spendingTimes = spendingTimesDtoToDomain(this.spendingTimes),
)

/**
 * Every missing field becomes zero or an empty string. The order value is copied as it is and not
 * used for sorting here.
 */
fun ActivitySummaryDto.toDomain() = ActivitySummary(
    id = this.id ?: 0L,
    order = this.order ?: 0,
    title = this.title ?: "",
    thumbnail = this.thumbnail ?: "",
    count = this.count ?: 0,
    elapsedTime = this.elapsedTime ?: 0L,
)

/**
 * The output follows the declaration order of WeekDay.entries, one SpendingTime per day. The when
 * has no else, so it covers exactly seven constants and the result has seven entries. A null DTO
 * gives seven entries of 0L.
 */
fun spendingTimesDtoToDomain(spendingTimes: SpendingTimesDto?): List<SpendingTime> {
    return WeekDay.entries.map { day ->
        val spendingTime = when (day) {
            // The DTO's day fields are zero-based starting from Monday. For example, day2 = 120
            // becomes (Wednesday, 120) and day6 becomes Sunday. A missing day becomes 0L.
            WeekDay.Monday -> spendingTimes?.day0 ?: 0L
            WeekDay.Tuesday -> spendingTimes?.day1 ?: 0L
            WeekDay.Wednesday -> spendingTimes?.day2 ?: 0L
            WeekDay.Thursday -> spendingTimes?.day3 ?: 0L
            WeekDay.Friday -> spendingTimes?.day4 ?: 0L
            WeekDay.Saturday -> spendingTimes?.day5 ?: 0L
            WeekDay.Sunday -> spendingTimes?.day6 ?: 0L
        }

        // The day is paired with its time, so the caller receives every day, including days with
        // zero time.
        SpendingTime(day, spendingTime)
    }
}
