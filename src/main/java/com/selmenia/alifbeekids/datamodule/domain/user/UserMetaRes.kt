/*
 * Gathers user metadata: an admin record, locale, sign-in type, offer package and music status,
 * all non-null, plus a report contact that may be null.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.datamodule.common.UserMusicStatus

data class UserMetaRes(
    val admin: AdminRes,
    val language: LocaleEnum,
    val signInType: SignInType,
    val offerPackage: OfferPackage,
    val withMusic: UserMusicStatus,
    val reportContact: ReportContact?
)
