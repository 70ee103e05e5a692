// Stand-in for the OneSignal 5 user manager (not served here): the members the app calls.
package com.onesignal.user

interface IUserManager {
    val tags: Map<String, String>
    fun addTag(key: String, value: String)
}
