/*
 * Maps each UserPreferences passed to emit into a SettingsData for the wrapped collector. It
 * translates the stored gender and locale enums to the app's enums and passes the selected child
 * id and two flags through unchanged.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.ChildGenderProto
import com.selmenia.alifbeekids.LocaleProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import kotlinx.coroutines.flow.FlowCollector

class SettingsDataMapCollector<T>(private val collector: FlowCollector<SettingsData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pref = value as UserPreferences
        collector.emit(value = with(pref) {
            SettingsData(
                selectedChildId = selectedChildId,
                selectedChildGender = when (selectedChildGender) {
                    ChildGenderProto.MALE -> GenderEnum.Male
                    ChildGenderProto.FEMALE -> GenderEnum.Female
                    else -> GenderEnum.Non
                },
                locale = when (locale) {
                    LocaleProto.EN -> LocaleEnum.En
                    LocaleProto.AR -> LocaleEnum.Ar
                    LocaleProto.TR -> LocaleEnum.Tr
                    LocaleProto.ES -> LocaleEnum.Es
                    LocaleProto.UZ -> LocaleEnum.Uz
                    LocaleProto.DE -> LocaleEnum.De
                    else -> LocaleEnum.UNRECOGNIZED
                },
                onBoardingSeen = onBoardingSeen,
                notShowAgainDeleteMsg = notShowAgainDeleteMsg
            )
        })
    }
}
