/*
 * Holds four fixed composable lambdas, each rendering LimitedDialog with a set dialog type, child
 * gender and locale, covering both dialog types.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

@Suppress("ktlint:standard:function-naming")
object LimitedDialogSingletons {
    /**
     * Premium dialog for a female child in English.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        LimitedDialog(
            dialogType = LimitedDialogType.Premium,
            childGender = GenderEnum.Female,
            currentLocale = LocaleEnum.En,
        )
    }

    /**
     * Premium dialog for a male child in Arabic; in all four lambdas female pairs with English and
     * male with Arabic.
     */
    internal val `lambda-2`: @Composable() (() -> Unit) = {
        LimitedDialog(
            dialogType = LimitedDialogType.Premium,
            childGender = GenderEnum.Male,
            currentLocale = LocaleEnum.Ar,
        )
    }

    /**
     * Time dialog, with the same female and English pairing as the first lambda.
     */
    internal val `lambda-3`: @Composable() (() -> Unit) = {
        LimitedDialog(
            dialogType = LimitedDialogType.Time,
            childGender = GenderEnum.Female,
            currentLocale = LocaleEnum.En,
        )
    }

    /**
     * Time dialog, with the same male and Arabic pairing as the second lambda.
     */
    internal val `lambda-4`: @Composable() (() -> Unit) = {
        LimitedDialog(
            dialogType = LimitedDialogType.Time,
            childGender = GenderEnum.Male,
            currentLocale = LocaleEnum.Ar,
        )
    }
}
