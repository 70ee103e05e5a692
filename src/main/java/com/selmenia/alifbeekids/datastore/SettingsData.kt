/*
 * Holds an immutable settings snapshot: the selected child's id and gender, the locale and two
 * boolean flags. The generated copy() returns a new instance with only the named fields changed.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

data class SettingsData(
    val selectedChildId: Long,
    val selectedChildGender: GenderEnum,
    val locale: LocaleEnum,
    val onBoardingSeen: Boolean,
    val notShowAgainDeleteMsg: Boolean,
)
