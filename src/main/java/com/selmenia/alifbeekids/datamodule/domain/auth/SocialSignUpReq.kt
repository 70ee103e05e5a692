/*
 * Bundles a provider-token sign-up with a nested ChildRequest, locale, device id and music flag
 * into one immutable value.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest

data class SocialSignUpReq(
    val deviceId: String,
    val child: ChildRequest,
    val language: LocaleEnum,
    val provider: String,
    val token: String,
    val withMusic: Boolean
)
