package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.common.stringToViewTypes
import com.selmenia.alifbeekids.datamodule.domain.general.AndroidPlatform
import com.selmenia.alifbeekids.datamodule.domain.general.InitialParamsRes
import com.selmenia.alifbeekids.datamodule.domain.general.LangStrings
import com.selmenia.alifbeekids.datamodule.domain.general.Links
import com.selmenia.alifbeekids.datamodule.domain.general.Node
import com.selmenia.alifbeekids.datamodule.domain.general.OurAppBody
import com.selmenia.alifbeekids.datamodule.domain.general.OurApps
import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea
import com.selmenia.alifbeekids.datamodule.domain.general.ParentAreaLang
import com.selmenia.alifbeekids.datamodule.domain.general.ReportLinks
import com.selmenia.alifbeekids.datamodule.domain.general.Social
import com.selmenia.alifbeekids.datamodule.domain.general.SoundGender
import com.selmenia.alifbeekids.datamodule.domain.general.SoundLearningType
import com.selmenia.alifbeekids.datamodule.domain.general.UrlBody
import com.selmenia.alifbeekids.datamodule.dto.general.AndroidPlatformDto
import com.selmenia.alifbeekids.datamodule.dto.general.InitialParamsResDto
import com.selmenia.alifbeekids.datamodule.dto.general.LangStringsDto
import com.selmenia.alifbeekids.datamodule.dto.general.LinksDto
import com.selmenia.alifbeekids.datamodule.dto.general.OurAppBodyDto
import com.selmenia.alifbeekids.datamodule.dto.general.OurAppsDto
import com.selmenia.alifbeekids.datamodule.dto.general.ParentAreaLangDto
import com.selmenia.alifbeekids.datamodule.dto.general.ReportLinksDto
import com.selmenia.alifbeekids.datamodule.dto.general.SocialDto
import com.selmenia.alifbeekids.datamodule.dto.general.SoundGenderDto
import com.selmenia.alifbeekids.datamodule.dto.general.SoundLearningTypeDto
import com.selmenia.alifbeekids.datamodule.dto.general.UrlBodyDto

/**
 * Unlike the nested overloads, this one needs a non-null receiver. The nested DTOs are read into
 * locals that may still be null, and the nullable-receiver overloads below handle that case.
 */
fun InitialParamsResDto.toDomain(): InitialParamsRes {
    val resAndroidPlatform = androidPlatform
    val resPrivacyPolicy = privacyPolicy ?: ""
    val resTermsOfService = termsOfService ?: ""
    val resLinks = links
    val resOurApps = ourApps
    // A missing trialPeriod becomes 7 and a missing maxChildren becomes 5. Values the DTO does
    // carry, including zero or negative ones, pass through unchanged.
    val resTrialPeriod = trialPeriod ?: 7
    val resMaxChildren = maxChildren ?: 5
    val resParentAreaLang = parentAreaLang

    // The DTO field parentAreaLang is stored under the domain name homeParentArea.
    return InitialParamsRes(
        androidPlatform = resAndroidPlatform.toDomain(),
        privacyPolicy = resPrivacyPolicy,
        termsOfService = resTermsOfService,
        links = resLinks.toDomain(),
        ourApps = resOurApps.toDomain(),
        trialPeriod = resTrialPeriod,
        maxChildren = resMaxChildren,
        homeParentArea = resParentAreaLang.toDomain()
    )
}

/**
 * Builds one list per language code: ar, en, tr, es, uz and de. A null receiver or a null language
 * list gives an empty list, and a null nodes list inside an item also becomes empty. The six
 * language blocks are identical copies, so any change to the ParentArea or Node mapping has to be
 * made in all six.
 */
fun ParentAreaLangDto?.toDomain(): ParentAreaLang {
    return ParentAreaLang(
        ar = this?.ar?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    // Every Node string falls back to an empty string, so a node is kept even with
                    // no data. For example, a node that arrives as {} maps to a Node whose seven
                    // fields are all empty.
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        en = this?.en?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        tr = this?.tr?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        es = this?.es?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        uz = this?.uz?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList(),
        de = this?.de?.map { dto ->
            ParentArea(
                itemType = dto.itemType.stringToViewTypes(),
                title = dto.title ?: "",
                nodes = dto.nodes?.map {
                    Node(
                        title = it.title ?: "",
                        description = it.description ?: "",
                        icon = it.icon ?: "",
                        url = it.url ?: "",
                        appLink = it.appLink ?: "",
                        backgroundColor = it.backgroundColor ?: "",
                        slug = it.slug ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )
}

/**
 * Versions stay strings, and a missing one becomes an empty string rather than null. Code that
 * compares appVersion with minVersion therefore has to handle the empty case.
 */
fun AndroidPlatformDto?.toDomain(): AndroidPlatform = AndroidPlatform(
    social = this?.social.toDomain(),
    appVersion = this?.appVersion ?: "",
    minVersion = this?.minVersion ?: "",
    updateStoreUrl = this?.updateStoreUrl ?: ""
)

/**
 * Each missing flag defaults to true, so showGoogle and showFacebook are false only when the
 * response sends false explicitly.
 */
fun SocialDto?.toDomain(): Social = Social(
    showGoogle = this?.showGoogle ?: true,
    showFacebook = this?.showFacebook ?: true
)

fun LinksDto?.toDomain(): Links = Links(
    help = this?.help.toDomain(),
    sound = this?.sound.toDomain(),
    privacyPolicy = this?.privacyPolicy.toDomain(),
    termsService = this?.termsService.toDomain(),
    sharingApp = this?.sharingApp.toDomain(),
    reports = this?.reports.toDomain(),
    workSheet = this?.workSheet.toDomain(),
    book = this?.book.toDomain()
)

/**
 * Holds one string per language code. A missing language becomes an empty string, with no fallback
 * to another language.
 */
fun LangStringsDto?.toDomain(): LangStrings = LangStrings(
    en = this?.en ?: "",
    ar = this?.ar ?: "",
    tr = this?.tr ?: "",
    es = this?.es ?: "",
    uz = this?.uz ?: "",
    de = this?.de ?: ""
)

/**
 * free and academic each go through their own overload, so a null receiver yields two
 * default-filled parts rather than nulls.
 */
fun SoundLearningTypeDto?.toDomain(): SoundLearningType = SoundLearningType(
    free = this?.free.toDomain(),
    academic = this?.academic.toDomain()
)

/**
 * Each missing entry becomes an empty string, independently of the other. A DTO with only male set
 * gives an empty female.
 */
fun SoundGenderDto?.toDomain(): SoundGender = SoundGender(
    male = this?.male ?: "",
    female = this?.female ?: ""
)

/**
 * A missing childStats, or a missing ReportLinksDto, yields an empty string.
 */
fun ReportLinksDto?.toDomain(): ReportLinks = ReportLinks(
    childStats = this?.childStats ?: ""
)

/**
 * A null body and a body with a null url both map to UrlBody with an empty url.
 */
fun UrlBodyDto?.toDomain(): UrlBody = UrlBody(
    url = this?.url ?: ""
)

/**
 * A null per-language list becomes empty. Elements use the non-null overload below, so only whole lists may be absent.
 */
fun OurAppsDto?.toDomain(): OurApps = OurApps(
    arList = this?.arList?.map { it.toDomain() } ?: emptyList(),
    enList = this?.enList?.map { it.toDomain() } ?: emptyList(),
    trList = this?.trList?.map { it.toDomain() } ?: emptyList(),
    esList = this?.esList?.map { it.toDomain() } ?: emptyList(),
    uzList = this?.uzList?.map { it.toDomain() } ?: emptyList(),
    deList = this?.deList?.map { it.toDomain() } ?: emptyList()
)

/**
 * The receiver is non-null because this overload is only reached through the list mappings above.
 * Each missing text becomes an empty string, so an entry without androidLink is still listed, with
 * an empty link.
 */
fun OurAppBodyDto.toDomain() = OurAppBody(
    icon = icon ?: "",
    title = title ?: "",
    description = description ?: "",
    androidLink = androidLink ?: ""
)
