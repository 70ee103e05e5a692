/*
 * Each sign-in ends as exactly one of three data-class cases, so a when over SocialResult needs no
 * else.
 */
package com.selmenia.alifbeekids.utils.social

/**
 * What a Google or Facebook sign-in gave: the token to send to the server, the failure, or the
 * reason it was cancelled.
 */
sealed class SocialResult {
    data class Success(val firebaseToken: String) : SocialResult()
    data class Error(val exception: Exception) : SocialResult()
    data class Canceled(val reason: String) : SocialResult()
}
