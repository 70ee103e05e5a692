/*
 * Groups fixed strings and numbers into nested objects by the system that reads them: screen route
 * names, app link actions, push notification tags and triggers, Firebase traces and events, Sentry
 * tags and values, and social providers, plus app-wide settings at top level. Every member is a
 * const val, so its value is inlined at each use site at compile time. Changing a string changes
 * what is sent or matched at every use site, not just a label.
 */
package com.selmenia.alifbeekids.utils

object Constants {

    /**
     * All values here are distinct, and most repeat their member name in camelCase.
     * MORE_BY_US_SCREEN, WORKING_SHEETS and EDIT_CHILD_SCREEN are the exceptions, because their
     * strings differ from their names, so a search by value will not find them by name.
     */
    object ScreenNames{
        const val ON_BOARDING_SCREEN = "onBoardingScreen"
        const val SELECT_LANG_SCREEN = "selectLanguageScreen"
        const val CREATE_ACCOUNT_SCREEN = "createAccountScreen"
        const val LOG_IN_SCREEN = "logInScreen"
        const val FORGOT_PASSWORD_SCREEN = "forgotPasswordScreen"
        const val NAME_SCREEN = "nameScreen"
        const val AGE_SCREEN = "ageScreen"
        const val GENDER_SCREEN = "genderScreen"
        const val VERIFICATION_CODE_SCREEN = "verificationCodeScreen"
        const val CHANGE_PASSWORD_1_SCREEN = "changePassword1Screen"
        const val CHANGE_PASSWORD_2_SCREEN = "changePassword2Screen"
        const val RESET_SUCCESS_SCREEN = "resetSuccessScreen"
        const val PATH_MODE_SCREEN = "pathModeScreen"
        const val MORE_BY_US_SCREEN = "moreByAlifBeeScreen"
        const val FREE_MODE_SCREEN = "freeModeScreen"
        const val TERMS_SCREEN = "termsScreen"
        const val PRIVACY_SCREEN = "privacyScreen"
        const val MANAGE_DOWNLOADS_SCREEN = "manageDownloadsScreen"
        const val SETTING_SCREEN = "settingsScreen"
        const val PROFILE_SCREEN = "profileScreen"
        const val MAIN_SCREEN = "mainScreen"
        const val PODCAST_SCREEN = "podcastScreen"
        const val WORKING_SHEETS = "workingSheetsScreen"
        const val ACTIVITY_SCREEN = "activityScreen"
        const val REDEEM_COUPON_SCREEN = "redeemCouponScreen"
        const val PACKAGES_OFFER_SCREEN = "packagesOfferScreen"
        const val PACKAGES_SCREEN ="packagesScreen"
        const val TIME_LIMIT_OPT_IN_SCREEN = "timeLimitOptInScreen"
        const val MUSIC_OPT_IN_SCREEN = "musicOptInScreen"
        const val PARENTS_LOCKS_SCREEN = "parentsLocksScreen"

        const val EPISODE_VIDEO_SCREEN = "episodeVideoScreen"

        const val MANAGE_SUB_SCREEN = "manageSubscriptionScreen"
        const val QR_LOGIN_SCREEN = "qrLoginScreen"
        const val SPLASH_SCREEN = "splashScreen"
        const val PARENT_AREA_SCREEN = "parentAreaScreen"
        const val ACCOUNT_SCREEN = "accountScreen"
        const val ADD_CHILD_SCREEN = "addChildScreen"
        const val EDIT_CHILD_SCREEN = "editChildProfileScreen"
        const val CUSTOMIZE_CURRICULUM = "customizeCurriculumScreen"
        const val CHILD_REPORT_SCREEN = "childReportScreen"
        const val CHILD_REPORT_RECEIVE_SCREEN = "childReportReceiveScreen"
        const val SELECT_CATEGORY_SCREEN = "selectCategoryScreen"
    }

    /**
     * APP_LINK_ACTION is upper-case, unlike the other members, which are lower-case action values.
     * EDIT_CHILD_SCREEN carries the value "limit_time", not a name matching its own.
     */
    object AppLinkActions {
        const val APP_LINK_ACTION = "APP_LINK_ACTION"
        const val PODCAST = "podcast"
        const val PAYMENT_SCREEN = "payment"
        const val WORKBOOKS = "workbooks"
        const val WORKSHEETS_SCREEN = "worksheets"
        const val MANAGE_DOWNLOADS_SCREEN = "manage_downloads"
        const val MUSIC_SETTING_SCREEN = "music_setting"
        const val EDIT_CHILD_SCREEN = "limit_time"
        const val CUSTOMIZE_CURRICULUM_SCREEN = "customize_curriculum"
    }

    /**
     * CHILD_NAME1 and CHILD_NAME2 give two separate keys, so two child names can be stored side by
     * side without overwriting each other.
     */
    object OneSignalTags{
        const val USER_ID = "user_id"
        const val CHILD_NAME1 = "k1"
        const val CHILD_NAME2 = "k2"
        const val USER_LANGUAGE = "user_language"
        const val RATE_COUNT  = "rate_count"
        const val RATED  = "rated"

    }

    /**
     * SCREEN_KEY is the key, and the other two members are values for it, written in PascalCase,
     * unlike the camelCase routes in ScreenNames.
     */
    object OneSignalTriggers {
        const val PARENTS_SCREEN = "ParentsScreen"
        const val SCREEN_KEY = "screenName"
        const val SYLLABUS_SCREEN = "SyllabusScreen"
    }

    /**
     * ACTIVITY is a metric name, kept apart from the trace names in FirebaseTraces.
     */
    object FirebaseTraceMetrics {
        const val ACTIVITY = "activity"
    }

    object FirebaseTraces {
        const val DOWNLOAD_ACTIVITY = "download_activity"
        const val LOADING_ACTIVITY = "loading_activity"
    }

    /**
     * Event names are PascalCase, while IS_PREMIUM and PACKAGE_ID are snake_case, matching the
     * style of SentryTags instead.
     */
    object FirebaseEvents {
        const val USER_LANGUAGE = "Language"
        const val USER_SIGN_UP = "SignupComplete"
        const val ADD_CHILD = "AddChild"
        const val PACKAGE_CLICKED = "PackageButton"
        const val PACKAGE_SCREEN = "PackageScreen"
        const val PURCHASE_STATUS = "PurchaseStatus"
        const val TIME_LIMIT = "TimeLimit"
        const val MUSIC_MODE = "MusicMode"
        const val LANGUAGE_CHANGE = "LanguageChange"
        const val CONFIRM_PAYMENT_MSG_SHOWN = "ConfirmPayMsgShown"
        const val CONFIRM_REQUEST_PAYMENT= "ConfirmRequestPay"
        const val ACTIVITY_COMPLETED= "ActivityCompleted"
        const val ACTIVITY_CANCELED= "ActivityCanceled"
        const val LAST_PURCHASE_DATE= "LastPurchaseDate"
        const val IS_PREMIUM = "is_premium"
        const val PACKAGE_ID = "package_id"
    }

    /**
     * SOCIAL_SIGN_UP and VIDEO_ISSUE hold the same strings here as in SentryValues, so a tag and
     * its value can be identical text.
     */
    object SentryTags {
        const val GAME_ERROR = "game_error"
        const val PAYMENT_ERROR = "payment_error"
        const val SOCIAL_SIGN_UP = "google_sign_up_failed"
        const val VIDEO_ISSUE = "video_issue"
        const val GAME_ISSUE = "game_issue"
        const val DOWNLOAD_ISSUE = "download_issue"
        const val API_FAILED = "api_failed"
        const val ERROR_CODE = "error_code"
        const val PATH = "Path"
    }
    object SentryValues {
        const val VIDEO_ISSUE = "video_issue"
        const val FAILED_DOWNLOAD = "failed_download"
        const val FAILED_UNZIP = "failed_unzip"
        const val PACKAGE_LOAD_FAILED = "packages_load_failed"
        const val PURCHASE_FAILED = "purchases_failed"
        const val PURCHASE_RESTORE_FAILED = "purchases_restore_failed"
        const val SOCIAL_SIGN_UP = "google_sign_up_failed"
        const val DAMAGED_GAME = "damaged_game"
        const val NO_SPACE = "no_space"
    }

    /**
     * These are plain top-level constants, not nested, so callers reach them directly as
     * Constants.GAME_INTERFACE_NAME and so on. The three message strings are distinct, so one can
     * be told from another by equality alone.
     */
    const val GAME_INTERFACE_NAME = "appInterface"
    const val GAME_FINISH_MSG = "gameFinish"
    const val GAME_LEVEL_FINISH_MSG = "levelFinish"
    const val GAME_LOADED_MSG = "gameLoaded"
    // request code of the older screens' Google sign-in intent
    const val GOOGLE_SIGN_IN = 9001

    /**
     * Provider names are lower-case. To compare input against them regardless of case and spacing,
     * apply trimIgnoreCaseString from Utils.kt to both sides.
     */
    object SocialProvider {
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
    }

    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    /**
     * MIN_CHILD_YEAR is an Int year. DEFAULT_CHILD_TIME is a Long, so it fits Utils' Long time
     * helpers directly: separateChildTimeMinutes(90) gives Pair(1, 30).
     */
    const val MIN_CHILD_YEAR = 2010
    const val DEFAULT_CHILD_TIME = 90L

    /**
     * The value ends with a slash, so relative paths can be appended to it directly, as Retrofit
     * requires of a base URL.
     */
    const val BASE_URL = "https://api.kidsapp.example/"
    /**
     * The trailing space separates the prefix from the token it is joined to.
     */
    const val TOKEN_PREFIX = "Token "
    const val GAMES_PASS_HARD_CODED = "YOUR_GAMES_PASSWORD"
}
