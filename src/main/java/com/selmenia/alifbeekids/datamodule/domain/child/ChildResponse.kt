/*
 * Carries one child's profile and usage times; every field except childId is a mutable var.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

import com.selmenia.alifbeekids.datamodule.common.GenderEnum

data class ChildResponse(
    val childId: Long,
    var name: String,
    var gender: GenderEnum,
    var birthDate: Pair<Int, Int>,
    var totalElapsedTime: Int ,
    var timeLimit: Long,
    var dailyElapsedTime: Long
)
