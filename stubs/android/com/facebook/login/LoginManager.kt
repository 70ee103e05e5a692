// Stand-in for facebook-login's LoginManager (sign-in services are not rebuilt here): no Facebook
// login activity answers on this machine, so the contract answers at once: the login a test set in
// nextResult (once) goes to the registered callback as a success, otherwise it is a cancelled login.
package com.facebook.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    internal class CallbackManagerImpl : CallbackManager {
        var callback: FacebookCallback<LoginResult>? = null
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // Any result, whatever its codes or data, ends as a cancel to the registered callback,
            // unlike the SDK, which reads the login from the data.
            callback?.onCancel() ?: return false
            return true
        }
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        (callbackManager as? CallbackManagerImpl)?.callback = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        (callbackManager as? CallbackManagerImpl)?.callback = null
    }

    fun createLogInActivityResultContract(
        callbackManager: CallbackManager? = null,
        loggerID: String? = null
    ) = object : ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
        override fun createIntent(context: Context, input: Collection<String>) =
            Intent("com.facebook.platform.PLATFORM_ACTIVITY").putExtra("permissions", ArrayList(input))

        // Answers without starting any activity, unlike the SDK's contract, which gives no
        // synchronous result.
        override fun getSynchronousResult(context: Context, input: Collection<String>): ActivityResultContract.SynchronousResult<CallbackManager.ActivityResultParameters> {
            val result = nextResult
            nextResult = null
            val callback = (callbackManager as? CallbackManagerImpl)?.callback
            if (result != null) callback?.onSuccess(result) else callback?.onCancel()
            return ActivityResultContract.SynchronousResult(CallbackManager.ActivityResultParameters(REQUEST_CODE, if (result != null) -1 else 0, null))
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CallbackManager.ActivityResultParameters {
            callbackManager?.onActivityResult(REQUEST_CODE, resultCode, intent)
            return CallbackManager.ActivityResultParameters(REQUEST_CODE, resultCode, intent)
        }
    }

    /** The older View screens' form: asks for the same login activity, which nothing answers here. */
    fun logInWithReadPermissions(activity: android.app.Activity, permissions: Collection<String>?) {
        activity.startActivityForResult(
            Intent("com.facebook.platform.PLATFORM_ACTIVITY").putExtra("permissions", ArrayList(permissions.orEmpty())),
            REQUEST_CODE
        )
    }

    companion object {
        private const val REQUEST_CODE = 64206
        private val instance = LoginManager()

        /** The login the next Facebook sign-in hands back; only a test sets it. */
        @JvmStatic
        var nextResult: LoginResult? = null

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
