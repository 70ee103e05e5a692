// Stand-in for play-services-base's ApiException (the Google sign-in stand-in throws it; Play's review library's
// ReviewException extends it, built from a Status).
package com.google.android.gms.common.api

/**
 * Keeps no Status, unlike play-services-base's.
 */
open class ApiException(val statusCode: Int, message: String?) : Exception("$statusCode: $message") {
    constructor(status: Status) : this(status.statusCode, status.statusMessage)
}
