// Stand-in for play-services-base's ApiException (only the Google sign-in stand-in throws it).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int, message: String?) : Exception("$statusCode: $message")
