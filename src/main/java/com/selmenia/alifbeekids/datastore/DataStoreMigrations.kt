/*
 * Copies a user's settings once from a legacy SharedPreferences file into the UserPreferences
 * proto that DataStore holds. migrateSharedPrefToDataStore wraps the old file in a
 * SharedPreferencesMigration. DataStore calls its shouldRunMigration check with the current proto,
 * and when that returns true it calls migrateSharedPref with a read-only view of the old prefs and
 * the current data. migrateSharedPref reads each legacy key with a default and turns string-coded
 * values into proto enums through the domain enums. It also expands the per-locale URL keys into
 * repeated entries and sets hasDonePrefMigration, so the check fails on every later start.
 */
package com.selmenia.alifbeekids.datastore

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.selmenia.alifbeekids.ChildGenderProto
import com.selmenia.alifbeekids.LocaleProto
import com.selmenia.alifbeekids.PaymentStatusProto
import com.selmenia.alifbeekids.SignInTypeProto
import com.selmenia.alifbeekids.UrlLocaleProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.datamodule.common.getChildGenderByGenderString
import com.selmenia.alifbeekids.datamodule.common.getSignInType
import com.selmenia.alifbeekids.datamodule.common.stringToPaymentStatus

/**
 * Holds the legacy key names and the two functions that read them; nothing here keeps state
 * between calls.
 */
object DataStoreMigrations {
    /**
     * Must equal the name the old prefs file was written under. A different name gives an empty
     * view, so every field below gets its default.
     */
    private const val DEPRECATED_SHARED_PREF_NAME =
        "AlifBeeKids"

    /**
     * Each key must be spelled exactly as it was stored; a misspelled key is not an error, it just
     * yields the default value.
     */
    private const val LOGGED_IN = "LOGGED_IN"
    private const val USER_ID = "USER_ID"
    private const val EMAIL = "EMAIL"
    private const val TOKEN = "TOKEN"
    private const val SESSION_ID = "SESSION_ID"
    private const val IS_ADMIN = "IS_ADMIN"
    private const val IS_FULL_ACCESS = "IS_FULL_ACCESS"
    private const val SIGN_IN_TYPE = "SIGN_IN_TYPE"

    private const val PAYMENT_STATUS = "PAYMENT_STATUS"
    private const val EXPIRY_DATE = "EXPIRY_DATE"
    private const val OFFER_EXPIRE_SEC = "OFFER_EXPIRE_SEC"
    private const val TRANSACTION_ID = "TRANSACTION_ID"
    private const val UNIT = "UNIT"
    private const val PERIOD = "PERIOD"
    private const val DISCOUNT_MSG = "DISCOUNT_MSG"
    private const val HAS_OFFER = "HAS_OFFER"

    private const val SELECTED_CHILD_ID = "SELECTED_CHILD_ID"
    private const val SELECTED_CHILD_GENDER = "SELECTED_CHILD_GENDER"

    /**
     * Six keys per URL group. The groups are read in the order EN, AR, TR, ES, UZ, DE, which is
     * not the declaration order here, so the resulting list order follows the reads.
     */
    private const val HELP_URL_EN = "HELP_URL_EN"
    private const val HELP_URL_AR = "HELP_URL_AR"
    private const val HELP_URL_TR = "HELP_URL_TR"
    private const val HELP_URL_ES = "HELP_URL_ES"
    private const val HELP_URL_DE = "HELP_URL_DE"
    private const val HELP_URL_UZ = "HELP_URL_UZ"

    private const val PRIVACY_URL_EN = "PRIVACY_URL_EN"
    private const val PRIVACY_URL_AR = "PRIVACY_URL_AR"
    private const val PRIVACY_URL_TR = "PRIVACY_URL_TR"
    private const val PRIVACY_URL_ES = "PRIVACY_URL_ES"
    private const val PRIVACY_URL_DE = "PRIVACY_URL_DE"
    private const val PRIVACY_URL_UZ = "PRIVACY_URL_UZ"

    private const val TERMS_URL_EN = "TERMS_URL_EN"
    private const val TERMS_URL_AR = "TERMS_URL_AR"
    private const val TERMS_URL_TR = "TERMS_URL_TR"
    private const val TERMS_URL_ES = "TERMS_URL_ES"
    private const val TERMS_URL_DE = "TERMS_URL_DE"
    private const val TERMS_URL_UZ = "TERMS_URL_UZ"

    private const val SHARING_APP_EN = "SHARING_APP_EN"
    private const val SHARING_APP_AR = "SHARING_APP_AR"
    private const val SHARING_APP_TR = "SHARING_APP_TR"
    private const val SHARING_APP_ES = "SHARING_APP_ES"
    private const val SHARING_APP_DE = "SHARING_APP_DE"
    private const val SHARING_APP_UZ = "SHARING_APP_UZ"

    private const val CHILD_STATS_LINK = "CHILD_STATS_LINK"
    private const val WORK_SHEETS_LINK = "WORK_SHEETS_LINK"

    /**
     * These flags, like SHOW_DELETE_MSG and WITH_MUSIC, are stored as positive "show/with" flags
     * but written to the proto negated. Their default is true, so a missing key gives false for
     * the hide/not-show/without field.
     */
    private const val SHOW_GOOGLE = "SHOW_GOOGLE"
    private const val SHOW_FACEBOOK = "SHOW_FACEBOOK"

    private const val LOCALE = "LOCALE"

    /**
     * Example for WITH_MUSIC: a stored false gives withoutMusic = true, and an absent key gives
     * true, negated to false.
     */
    private const val ON_BOARDING_SEEN = "ON_BOARDING_SEEN"
    private const val SHOW_DELETE_MSG = "SHOW_DELETE_MSG"
    private const val WITH_MUSIC = "WITH_MUSIC"

    private const val REPORT_CONTACT_TYPE = "REPORT_CONTACT_TYPE"
    private const val REPORT_CONTACT_EMAIL = "REPORT_CONTACT_EMAIL"
    private const val REPORT_CONTACT_PHONE = "REPORT_CONTACT_PHONE"

    /**
     * Starts from currentData's builder, so proto fields that are not set below keep their current
     * values, and every set call overwrites one. Missing keys fall back to false, 0L, 0 or "". The
     * addAll calls append to any repeated entries already present in currentData instead of
     * replacing them. Despite its name, `builder` holds the built message.
     */
    internal fun migrateSharedPref(sharedPrefs: SharedPreferencesView, currentData: UserPreferences): UserPreferences {
        val builder = currentData.toBuilder()
            .setLoggedIn(sharedPrefs.getBoolean(LOGGED_IN, false))
            .setUserId(sharedPrefs.getLong(USER_ID, 0L))
            .setEmail(sharedPrefs.getString(EMAIL, ""))
            .setToken(sharedPrefs.getString(TOKEN, ""))
            .setSessionId(sharedPrefs.getLong(SESSION_ID, 0L))
            .setIsAdmin(sharedPrefs.getBoolean(IS_ADMIN, false))
            .setIsFullAccess(sharedPrefs.getBoolean(IS_FULL_ACCESS, false))
            .setSignInType(
                sharedPrefs.getString(SIGN_IN_TYPE, "").getSignInType().let {
                    // The when is exhaustive over SignInType, so a new SignInType value will not
                    // compile until it is mapped to a SignInTypeProto here.
                    when (it) {
                        SignInType.Facebook -> SignInTypeProto.FACEBOOK
                        SignInType.Google -> SignInTypeProto.GOOGLE
                        SignInType.Email -> SignInTypeProto.EMAIL
                    }
                }
            )
            .setPaymentStatus(
                sharedPrefs.getString(PAYMENT_STATUS, "").stringToPaymentStatus().let {
                    // Only two payment states exist on both sides, so every stored status string
                    // ends as PREMIUM or EXPIRED, whatever stringToPaymentStatus makes of it.
                    when (it) {
                        PaymentStatus.Premium -> PaymentStatusProto.PREMIUM
                        PaymentStatus.Expired -> PaymentStatusProto.EXPIRED
                    }
                }
            )
            .setExpiryDate(sharedPrefs.getString(EXPIRY_DATE, ""))
            .setOfferExpireInSec(sharedPrefs.getLong(OFFER_EXPIRE_SEC, 0L))
            .setTransactionId(sharedPrefs.getLong(TRANSACTION_ID, 0L))
            .setPackageUnit(sharedPrefs.getString(UNIT, ""))
            .setPackagePeriod(sharedPrefs.getInt(PERIOD, 0))
            .setDiscountMessage(sharedPrefs.getString(DISCOUNT_MSG, ""))
            .setHasOffer(sharedPrefs.getBoolean(HAS_OFFER, false))
            .setSelectedChildId(sharedPrefs.getLong(SELECTED_CHILD_ID, 0L))
            .setSelectedChildGender(
                sharedPrefs.getString(SELECTED_CHILD_GENDER, "").getChildGenderByGenderString().let {
                    // GenderEnum.Non maps to ChildGenderProto.NONE, so a child with no stored
                    // gender still gets an explicit proto value.
                    when (it) {
                        GenderEnum.Female -> ChildGenderProto.FEMALE
                        GenderEnum.Male -> ChildGenderProto.MALE
                        GenderEnum.Non -> ChildGenderProto.NONE
                    }
                }
            )
            .addAllHelpUrl(
                listOf(
                    LocaleProto.EN to sharedPrefs.getString(HELP_URL_EN, ""),
                    LocaleProto.AR to sharedPrefs.getString(HELP_URL_AR, ""),
                    LocaleProto.TR to sharedPrefs.getString(HELP_URL_TR, ""),
                    LocaleProto.ES to sharedPrefs.getString(HELP_URL_ES, ""),
                    LocaleProto.UZ to sharedPrefs.getString(HELP_URL_UZ, ""),
                    LocaleProto.DE to sharedPrefs.getString(HELP_URL_DE, ""),
                ).map {
                    // Each (locale, url) pair becomes one UrlLocaleProto. Absent keys are not
                    // skipped: a missing HELP_URL_AR still adds an entry with locale AR and url
                    // "", so each call appends six entries.
                    UrlLocaleProto.newBuilder()
                        .setLocale(it.first)
                        .setUrl(it.second)
                        .build()
                }
            )
            .addAllPrivacyUrl(listOf(
                LocaleProto.EN to sharedPrefs.getString(PRIVACY_URL_EN, ""),
                LocaleProto.AR to sharedPrefs.getString(PRIVACY_URL_AR, ""),
                LocaleProto.TR to sharedPrefs.getString(PRIVACY_URL_TR, ""),
                LocaleProto.ES to sharedPrefs.getString(PRIVACY_URL_ES, ""),
                LocaleProto.UZ to sharedPrefs.getString(PRIVACY_URL_UZ, ""),
                LocaleProto.DE to sharedPrefs.getString(PRIVACY_URL_DE, ""),
            ).map {
                // Same pairing as the help URLs: six privacy entries, one per locale, with empty
                // strings kept.
                UrlLocaleProto.newBuilder()
                    .setLocale(it.first)
                    .setUrl(it.second)
                    .build()
            })
            .addAllTermsUrl(listOf(
                LocaleProto.EN to sharedPrefs.getString(TERMS_URL_EN, ""),
                LocaleProto.AR to sharedPrefs.getString(TERMS_URL_AR, ""),
                LocaleProto.TR to sharedPrefs.getString(TERMS_URL_TR, ""),
                LocaleProto.ES to sharedPrefs.getString(TERMS_URL_ES, ""),
                LocaleProto.UZ to sharedPrefs.getString(TERMS_URL_UZ, ""),
                LocaleProto.DE to sharedPrefs.getString(TERMS_URL_DE, ""),
            ).map {
                // Same pairing for terms URLs, with one entry per locale even when the key is
                // absent.
                UrlLocaleProto.newBuilder()
                    .setLocale(it.first)
                    .setUrl(it.second)
                    .build()
            })
            .addAllSharingUrl(listOf(
                LocaleProto.EN to sharedPrefs.getString(SHARING_APP_EN, ""),
                LocaleProto.AR to sharedPrefs.getString(SHARING_APP_AR, ""),
                LocaleProto.TR to sharedPrefs.getString(SHARING_APP_TR, ""),
                LocaleProto.ES to sharedPrefs.getString(SHARING_APP_ES, ""),
                LocaleProto.UZ to sharedPrefs.getString(SHARING_APP_UZ, ""),
                LocaleProto.DE to sharedPrefs.getString(SHARING_APP_DE, ""),
            ).map {
                // Same pairing for app-sharing text or links, again with six entries whether or
                // not the keys exist.
                UrlLocaleProto.newBuilder()
                    .setLocale(it.first)
                    .setUrl(it.second)
                    .build()
            })
            .setChildStatsUrl(sharedPrefs.getString(CHILD_STATS_LINK, ""))
            .setWorkSheetUrl(sharedPrefs.getString(WORK_SHEETS_LINK, ""))
            .setHideGoogleSign(!sharedPrefs.getBoolean(SHOW_GOOGLE, true))
            .setHideFacebookSign(!sharedPrefs.getBoolean(SHOW_FACEBOOK, true))
            .setLocale(
                LocaleEnum.getLocaleByString(sharedPrefs.getString(LOCALE, "")).let {
                    // The when covers all seven LocaleEnum values, including UNRECOGNIZED, which
                    // passes straight through to LocaleProto.UNRECOGNIZED.
                    when (it) {
                        LocaleEnum.En -> LocaleProto.EN
                        LocaleEnum.Ar -> LocaleProto.AR
                        LocaleEnum.Tr -> LocaleProto.TR
                        LocaleEnum.Es -> LocaleProto.ES
                        LocaleEnum.Uz -> LocaleProto.UZ
                        LocaleEnum.De -> LocaleProto.DE
                        LocaleEnum.UNRECOGNIZED -> LocaleProto.UNRECOGNIZED
                    }
                }
            )
            .setOnBoardingSeen(sharedPrefs.getBoolean(ON_BOARDING_SEEN, false))
            .setNotShowAgainDeleteMsg(!sharedPrefs.getBoolean(SHOW_DELETE_MSG, true))
            .setWithoutMusic(!sharedPrefs.getBoolean(WITH_MUSIC, true))
            .setReportContactType(sharedPrefs.getString(REPORT_CONTACT_TYPE, ""))
            .setReportContactEmail(sharedPrefs.getString(REPORT_CONTACT_EMAIL, ""))
            .setReportContactPhone(sharedPrefs.getString(REPORT_CONTACT_PHONE, ""))
            // Hint flags are not read from the old prefs; they all start as unseen.
            .setActivitiesHintSeen(false)
            .setAcademicHintSeen(false)
            .setPodcastHintSeen(false)
            .setOurServicesHintSeen(false)
            .setChildrenProgressHintSeen(false)
            .setChildrenHintSeen(false)
            .setAccountButtonsHintSeen(false)
            .setHasDonePrefMigration(true)
            .build()
        // The result carries hasDonePrefMigration = true. This is what makes shouldRunMigration
        // below return false on later DataStore starts.
        return builder
    }

    /**
     * Builds the migration that a DataStore of UserPreferences lists among its migrations.
     * shouldRunMigration reads the flag from the current proto: it is false on first start and
     * true after migrateSharedPref has run, which stops a second import from the same file. The
     * function reference passes the view and the current data straight to migrateSharedPref.
     */
    fun migrateSharedPrefToDataStore(context: Context) =
        SharedPreferencesMigration(
            context,
            DEPRECATED_SHARED_PREF_NAME,
            shouldRunMigration = { preferences ->
                !preferences.hasDonePrefMigration
            },
            migrate = ::migrateSharedPref
        )
}
