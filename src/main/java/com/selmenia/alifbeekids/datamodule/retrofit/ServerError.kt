/*
 * Holds error-code strings. ApiUtils puts the connection, internal and unauthorized codes into
 * BaseResDto.Error messages, and uses INTERNAL_ERROR as the fallback when a response has no error
 * text, so callers can compare messages against these constants.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

object ServerError {
    const val WRONG_PASSWORD = "wrong_password"
    const val EMAIL_ALREADY_REGISTERED = "email_already_registered"
    const val USER_NOT_FOUND = "user_not_found"
    const val SOCIAL_SERVICE_ISSUE = "social_service_error"

    const val GENERAL_CONNECT_ISSUE = "general_connect_issue"
    const val INTERNET_CONNECT_ISSUE = "internet_connect_issue"
    const val NETWORK_CONNECT_ISSUE = "network_connect_issue"
    const val INTERNAL_ERROR = "internal_server_error"
    const val UNEXPECTED_ERROR = "unexpected_error"
    const val UNAUTHORIZED_ERROR = "unauthorized_error"

    const val SERVER_CODE_ERROR = "server_code_error"
}
