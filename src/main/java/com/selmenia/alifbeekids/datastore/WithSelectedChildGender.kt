/*
 * Returns a copy of the preferences with the selected child gender mapped from the domain enum to
 * the stored enum, one constant to each.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.ChildGenderProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.GenderEnum

internal fun UserPreferences.withSelectedChildGender(gender: GenderEnum) = this.toBuilder().apply {
    this.selectedChildGender = when(gender) {
        GenderEnum.Non -> ChildGenderProto.NONE
        GenderEnum.Male -> ChildGenderProto.MALE
        GenderEnum.Female -> ChildGenderProto.FEMALE
    }
}.build()
