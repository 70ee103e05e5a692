/*
 * Child profile without an id, nested inside SocialSignUpReq; immutable, unlike
 * ChildEditAddRequest.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

import com.selmenia.alifbeekids.datamodule.common.GenderEnum

data class ChildRequest(
    val name: String,
    val gender: GenderEnum,
    val birthDate: Pair<Int, Int>,
    val timeLimit: Long
)
