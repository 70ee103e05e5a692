/*
 * Looks up the terms and privacy URLs stored in shared preferences for the current app locale.
 * Both getters reread MyApp.locale and the preference on every access, so a locale change shows on
 * the next read.
 */
package com.selmenia.alifbeekids.ui.auth.viewmodel

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel

class TermsAndPrivacyViewModel : BaseViewModel() {

    val termsUrl: String get() {
        // Arabic and Turkish have their own keys; any other locale falls back to the English key.
        return when(MyApp.locale){
            LocaleEnum.AR -> SharedPref.getValue("TERMS_URL_AR", "")
            LocaleEnum.TR -> SharedPref.getValue("TERMS_URL_TR", "")
            else -> SharedPref.getValue("TERMS_URL_EN", "")
        }
    }

    val privacyUrl: String get() {
        return when(MyApp.locale){
            LocaleEnum.AR -> SharedPref.getValue("PRIVACY_URL_AR", "")
            LocaleEnum.TR -> SharedPref.getValue("PRIVACY_URL_TR", "")
            else -> SharedPref.getValue("PRIVACY_URL_EN", "")
        }
    }

}
