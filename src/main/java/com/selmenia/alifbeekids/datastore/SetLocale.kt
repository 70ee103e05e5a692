/*
 * Maps LocaleEnum one to one onto LocaleProto and derives preferences via copy with that locale.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.LocaleProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

internal fun UserPreferences.setLocale(localeEnum: LocaleEnum): UserPreferences =
    this.copy {
        // The when is an expression, so a LocaleEnum value added without a branch fails to
        // compile. UNRECOGNIZED passes through as LocaleProto.UNRECOGNIZED.
        locale = when (localeEnum) {
            LocaleEnum.En -> LocaleProto.EN
            LocaleEnum.Ar -> LocaleProto.AR
            LocaleEnum.Tr -> LocaleProto.TR
            LocaleEnum.Es -> LocaleProto.ES
            LocaleEnum.Uz -> LocaleProto.UZ
            LocaleEnum.De -> LocaleProto.DE
            LocaleEnum.UNRECOGNIZED -> LocaleProto.UNRECOGNIZED
        }
    }
