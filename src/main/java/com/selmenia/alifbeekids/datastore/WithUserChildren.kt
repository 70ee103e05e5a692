/*
 * Returns a copy of the preferences that selects the given child, storing its id and its gender
 * mapped to the stored enum.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.ChildGenderProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

internal fun UserPreferences.withUserChildren(firstChild: ChildResponse) = this.toBuilder().apply {
    this.selectedChildId = firstChild.childId
    // This is the same mapping as in withSelectedChildGender, so change both together.
    this.selectedChildGender = when(firstChild.gender) {
        GenderEnum.Non -> ChildGenderProto.NONE
        GenderEnum.Male -> ChildGenderProto.MALE
        GenderEnum.Female -> ChildGenderProto.FEMALE
    }
}.build()
