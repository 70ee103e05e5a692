/*
 * Child profile payload; only id is var, reassignable after construction.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

import com.selmenia.alifbeekids.datamodule.common.GenderEnum

data class ChildEditAddRequest(var id: Long, val gender: GenderEnum, val name: String, val birthDate: Pair<Int, Int>, val timeLimit: Long)
