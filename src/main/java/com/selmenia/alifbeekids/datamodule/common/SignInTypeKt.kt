/*
 * Converts sign-in type strings to SignInType using case-insensitive checks.
 */
package com.selmenia.alifbeekids.datamodule.common

fun getFacebookType() = SignInType.Facebook.value

fun getGoogleType() = SignInType.Google.value

fun getEmailType() = SignInType.Email.value

fun String?.isFacebook() = this?.equals(SignInType.Facebook.value, ignoreCase = true) == true

fun String?.isGoogle() = this?.equals(SignInType.Google.value, ignoreCase = true) == true

fun String?.isEmail() = this?.equals(SignInType.Email.value, ignoreCase = true) == true

/**
 * Facebook is tested before Google; null and any unmatched string, such as "phone", fall back to
 * Email.
 */
fun String?.getSignInType(): SignInType  = when {
    this.isFacebook() -> SignInType.Facebook
    this.isGoogle() -> SignInType.Google
    else -> SignInType.Email
}
