/*
 * Composes every request path used by ApiService from private version-and-area prefixes, along
 * with the name of the header that carries the session token. Each path is built only from const
 * vals, so it stays a compile-time constant that Retrofit annotations accept. Changing a prefix
 * moves every endpoint built on it.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

object ApiEndPoints {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path. The API
     * version lives in the prefix, so moving one endpoint to another version means changing its
     * prefix; for example, LOGIN expands to api/v3/auth/login.
     */
    private const val AUTH = "api/v2/auth"
    private const val AUTH_V3 = "api/v3/auth"
    private const val GENERAL = "api/v2/general"
    private const val USERS = "api/v2/users"
    private const val USERS_V3 = "api/v3/users"
    private const val USERS_V4 = "api/v4/users"
    private const val SYLLABUS_V3 = "api/v3/syllabus"
    private const val SYLLABUS_V4 = "api/v4/syllabus"
    private const val PAYMENT = "api/v2/payment"
    private const val PAYMENT_V3 = "api/v3/payment"

    const val TOKEN_KEY = "Authorization"
    /**
     * ApiService does not apply this prefix: its header arguments are sent exactly as passed.
     */
    const val TOKEN_PREFIX = "Token "

    // General
    const val INITIAL_PARAMS = "$GENERAL/initial"

    // Auth
    const val SIGN_UP = "$AUTH_V3/signup"
    const val SOCIAL_SIGN_UP = "$AUTH_V3/social_signup"
    const val LOGIN = "$AUTH_V3/login"
    const val SOCIAL_SIGN_IN = "$AUTH_V3/social_login"
    /**
     * Auth is split across versions: sign-up and login use v3, while the rest of auth stays on v2.
     */
    const val CHECK_EMAIL_EXISTENCE = "$AUTH/check_email_existence"
    const val CHECK_PASSWORD = "$AUTH/check_password"
    const val FORGOT_PASSWORD = "$AUTH/forgot_password"
    const val LOGOUT = "$AUTH/logout"
    const val QR_LOGIN = "$AUTH/qr_signin"
    const val CHANGE_PASSWORD = "$AUTH/change_password"

    // User
    const val RESEND_VERIFY_CODE = "$USERS/resend_verification_code"
    const val REPORT_CONTACT_OPTION = "$USERS/report_contact_option"
    const val VERIFY_PHONE = "$USERS/verify_phone"
    const val UPDATE_PROFILE = "$USERS/update_user_profile"
    const val GET_USER_META = "$USERS/get_user_meta"
    const val UPDATE_CHILD = "$USERS_V3/update_child"
    const val DELETE_CHILD = "$USERS_V3/delete_child"
    const val CUSTOMIZE_SYLLABUS = "$USERS/update_child_syllabus"
    const val ADD_CHILD = "$USERS_V3/add_child"
    const val BATCH_DATA = "$USERS/batch_data"

    // Users V4
    const val GET_CHILDREN = "$USERS_V4/get_parent_children"

    // Syllabus
    const val GET_ACTIVITIES_TEST = "$SYLLABUS_V3/get_activities_test"
    const val GET_ACTIVITY_URL = "$SYLLABUS_V3/get_activity_url"

    // Syllabus V4
    const val GET_SYLLABUS_V4 = "$SYLLABUS_V4/get_syllabus"
    const val SET_PROGRESS_V4 = "$SYLLABUS_V4/set_progress"

    // Report
    const val GET_CHILD_REPORT = "$USERS/get_child_report"

    // Payment
    const val GET_PACKAGES = "$PAYMENT/packages"
    const val INITIALIZE_PAYMENT = "$PAYMENT/payment_initialize"
    const val RESTORE_PAYMENT = "$PAYMENT/payment_restore"
    const val CONFIRM_PAYMENT = "$PAYMENT/payment_confirm"
    const val GET_PAYMENT_STATUS = "$PAYMENT/payment_status"
    const val APPLY_COUPON = "$PAYMENT_V3/apply_coupon"
}
