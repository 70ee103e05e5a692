package com.selmenia.alifbeekids.utils.social

/**
 * What a social sign-in button (Google, Facebook) hands back: the Firebase token on success, the
 * reason on cancel, the exception on failure.
 */
sealed class SocialResult {
    data class Success(val firebaseToken: String) : SocialResult()
    data class Canceled(val reason: String) : SocialResult()
    data class Error(val exception: Exception) : SocialResult()
}
