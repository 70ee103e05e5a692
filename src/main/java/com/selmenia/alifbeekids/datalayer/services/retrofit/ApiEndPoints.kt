/*
 * Relative endpoint paths for the backend, each built at compile time from a private versioned
 * prefix, plus the header name and value prefix used to send the auth token.
 */
package com.selmenia.alifbeekids.datalayer.services.retrofit

object ApiEndPoints {
    /**
     * The prefixes are private, so code elsewhere sees only the full paths below, none of which
     * start with a slash.
     */
    private const val SYLLABUS_V3 = "api/v3/syllabus"
    private const val GENERAL = "api/v2/general"
    private const val AUTH = "api/v2/auth"
    private const val AUTH_V3 = "api/v3/auth"
    private const val PAYMENT = "api/v2/payment"
    private const val USERS = "api/v2/users"
    private const val USERS_V3 = "api/v3/users"

    const val INITIAL_PARAMS = "$GENERAL/initial"

    const val GET_PACKAGES = "$PAYMENT/packages"
    const val CONFIRM_PAYMENT = "$PAYMENT/payment_confirm"
    const val RESTORE_PAYMENT = "$PAYMENT/payment_restore"
    const val INITIALIZE_PAYMENT = "$PAYMENT/payment_initialize"
    const val GET_PAYMENT_STATUS = "$PAYMENT/payment_status"

    /**
     * Login and both sign-up flows use the v3 auth prefix, while logout and the password and email
     * calls below stay on v2.
     */
    const val LOGIN = "$AUTH_V3/login"
    const val SIGN_UP = "$AUTH_V3/signup"
    const val SOCIAL_SIGN_IN = "$AUTH_V3/social_login"
    const val SOCIAL_SIGN_UP = "$AUTH_V3/social_signup"


    const val LOGOUT = "$AUTH/logout"
    const val CHECK_EMAIL_EXISTENCE = "$AUTH/check_email_existence"
    const val FORGOT_PASSWORD = "$AUTH/forgot_password"
    const val CHANGE_PASSWORD = "$AUTH/change_password"
    const val CHECK_PASSWORD = "$AUTH/check_password"

    /**
     * Child management goes through the v3 users prefix, while profile, meta and batch calls
     * further down still use v2.
     */
    const val ADD_CHILD = "$USERS_V3/add_child"
    const val UPDATE_CHILD = "$USERS_V3/update_child"
    const val DELETE_CHILD = "$USERS_V3/delete_child"
    const val GET_CHILDREN = "$USERS_V3/get_parent_children"


    const val UPDATE_PROFILE = "$USERS/update_user_profile"
    const val GET_USER_META = "$USERS/get_user_meta"
    const val BATCH_DATA = "$USERS/batch_data"

    const val GET_SYLLABUS_V3 = "$SYLLABUS_V3/get_syllabus"
    const val SET_PROGRESS_v3 = "$SYLLABUS_V3/set_progress"
    const val GET_ACTIVITIES_TEST = "$SYLLABUS_V3/get_activities_test"
    const val GET_ACTIVITY_URL = "$SYLLABUS_V3/get_activity_url"

    /**
     * Header name and value prefix: a token abc is sent as "Authorization: Token abc", since the
     * prefix already holds the trailing space.
     */
    const val TOKEN_KEY = "Authorization"
    const val TOKEN_PREFIX = "Token "
}
