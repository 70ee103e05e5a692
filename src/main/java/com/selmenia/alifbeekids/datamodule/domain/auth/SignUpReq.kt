/*
 * Groups email, password and deviceId with a ChildRequest, a LocaleEnum and a music flag, and all
 * six fields are required with no defaults.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest

data class SignUpReq(
    val email: String,
    val password: String,
    val deviceId: String,
    val child: ChildRequest,
    val language: LocaleEnum,
    val withMusic: Boolean,
)
