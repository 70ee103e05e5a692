/*
 * Sign-in providers, each with its lowercase string value.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class SignInType(val value: String) {
    Facebook(value = "facebook"),
    Google(value = "google"),
    Email(value = "email")
}
