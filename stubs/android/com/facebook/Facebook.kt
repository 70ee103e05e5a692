// Stand-in for the Facebook SDK core types the login button uses (sign-in services are not rebuilt
// here; facebook-login needs the Facebook app or a browser and its servers).
package com.facebook

import android.content.Intent

open class FacebookException(message: String? = null) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class AccessToken(val token: String)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = com.facebook.login.LoginManager.CallbackManagerImpl()
    }
}
